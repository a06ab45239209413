/*
 * Declares both sides of the power-flow screen. Actions loads overall and per-group power data and
 * finds a tag's entry in a pie data set. View receives power values as strings for each flow path,
 * battery energy figures and the list of tags, and also takes on IPowerFlowView.
 */
package com.fenlerel.solarmangerenduser.ui.main.powerflow;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.fenlerel.solarmangerenduser.ui.base.BaseContract;
import com.fenlerel.solarmangerenduser.ui.main.powerflow.adapter.IPowerFlowTag;
import com.fenlerel.solarmangerenduser.ui.widget.interfaces.IPowerFlowView;

import java.util.List;

public class PowerFlowContract extends BaseContract {

  public interface Actions extends BaseContract.BaseActions {

    void loadPowerFLowInfo();

    void loadSelectedGroupInfo(IPowerFlowTag tag);

    void clearSelectedGroupInfo();

    /**
     * Returns the position of the entry that matches the tag within the given pie data set.
     */
    int findEntryPositionByTag(IPowerFlowTag tag, IPieDataSet dataSet);
  }

  public interface View extends BaseContract.BaseView, IPowerFlowView {

    void showConsumptionStatisticDialog();

    void displayElectricHomePower(String power);

    void displayBatteryHomePower(String power);

    void displaySolarHomePower(String power);

    void displaySolarPower(String power);

    void displaySolarBatteryPower(String power);

    void displaySolarElectricPower(String power);

    void displayBatteryEnergy(int energy, int charged);

    void displayPowerFlowTags(List<IPowerFlowTag> tags);

    void displayHomePower(String power);
  }
}
