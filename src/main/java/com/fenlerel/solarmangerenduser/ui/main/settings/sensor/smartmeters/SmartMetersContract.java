/*
 * Defines the contract for the smart-meter list screen: the view takes a list of sensors to show,
 * and the actions side loads that list and turns error codes into readable text.
 */
package com.fenlerel.solarmangerenduser.ui.main.settings.sensor.smartmeters;

import com.fenlerel.solarmangerenduser.data.model.local.interfaces.ISensor;
import com.fenlerel.solarmangerenduser.ui.base.BaseContract;

import java.util.List;

public class SmartMetersContract extends BaseContract {

    public interface View extends BaseView {

        void displaySmartMeters(List<ISensor> smartMeters);
    }

    public interface Actions extends BaseActions {

         void loadSmartMeters();

        String getErrorDescription(String errorCode);
    }

}
