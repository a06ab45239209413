/*
 * Defines the contract for the inverter list screen: the view takes a list of sensors to show, and
 * the actions side loads that list and turns error codes into readable text.
 */
package com.fenlerel.solarmangerenduser.ui.main.settings.sensor.inverters;

import com.fenlerel.solarmangerenduser.data.model.local.interfaces.ISensor;
import com.fenlerel.solarmangerenduser.ui.base.BaseContract;

import java.util.List;

public class InvertersContract extends BaseContract {

    public interface View extends BaseView {

        void displayInverters(List<ISensor> inverters);
    }

    public interface Actions extends BaseActions {

         void loadInverters();

        String getErrorDescription(String errorCode);
    }
}
