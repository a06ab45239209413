/*
 * Pairs the presenter's single navigation action with the three screens the view can show in
 * response.
 */
package com.fenlerel.solarmangerenduser.ui.addsensor;

import com.fenlerel.solarmangerenduser.ui.base.BaseContract;

public class AddDeviceContract extends BaseContract {

    public interface Actions extends BaseContract.BaseActions {
        void navigateByDeviceType( String deviceType);
    }

    public interface View extends BaseContract.BaseView {
        void displayAddDeviceFragment();

        void displayAddInverterFragment();

        void displayAddSmartMeterFragment();
    }

}
