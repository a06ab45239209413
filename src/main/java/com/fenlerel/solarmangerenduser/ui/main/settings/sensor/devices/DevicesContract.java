/*
 * Declares what the devices screen and its presenter offer each other: the view shows device lists
 * and can open login, and the actions load the devices, reorder them and describe errors.
 */
package com.fenlerel.solarmangerenduser.ui.main.settings.sensor.devices;

import com.fenlerel.solarmangerenduser.data.model.local.SensorTag;
import com.fenlerel.solarmangerenduser.ui.base.BaseContract;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.adapter.IDevice;

import java.util.List;

public class DevicesContract extends BaseContract {

    public interface View extends BaseView {
        void displayDevices(List<IDevice> devices, List<SensorTag> sensorTags);

        void openLoginActivity();
    }

    public interface Actions extends BaseActions {

        void loadDevices();

        /**
         * The priority is the device's new one-based place in the list.
         */
        void changePriority(String sensorId, int priority);

        String getErrorDescription(String errorCode);
    }
}
