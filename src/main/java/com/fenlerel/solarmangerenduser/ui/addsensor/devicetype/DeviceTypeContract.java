/*
 * Sets the device-type screen's contract: the presenter loads types and maps a type value to a
 * translation key, and the view shows the list.
 */
package com.fenlerel.solarmangerenduser.ui.addsensor.devicetype;

import com.fenlerel.solarmangerenduser.ui.base.BaseContract;

import java.util.List;

public class DeviceTypeContract extends BaseContract {

    public interface Actions extends BaseContract.BaseActions {
        void loadDeviceTypes();

        String getTranslationKey(String deviceTypeValue);
    }

    public interface View extends BaseContract.BaseView {
        void displayDeviceTypes(List<String> deviceTypes);
    }
}
