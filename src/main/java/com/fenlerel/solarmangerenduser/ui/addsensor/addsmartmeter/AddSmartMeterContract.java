/*
 * Declares the contract for the add-smart-meter screen. View lists what the presenter can change
 * on screen: spinner entries, field widgets, the IP input, the support link, the tag and closing.
 * Actions lists what the fragment calls: loading the meter list, loading fields for a spinner
 * position, saving and resolving a tag id.
 */
package com.fenlerel.solarmangerenduser.ui.addsensor.addsmartmeter;

import com.fenlerel.solarmangerenduser.ui.base.BaseContract;
import com.fenlerel.solarmangerenduser.ui.widget.adddevice.ISensorField;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.Field;

import java.util.List;

public class AddSmartMeterContract extends BaseContract {

    public interface View extends BaseView {

        /**
         * Despite its name, the fragment implementing this uses it to fill the smart meter
         * spinner.
         */
        void displayInverters(List<String> inverters);

        void addDeviceField(List<Field> fields);

        void hideIPField();

        void showIPField();

        void displayIp(String ip);

        void openSearchIp(String deviceType, String deviceName);

        void close(int resultCode);

        void displaySensorDetailsInfo(String url);

        void hideSensorDetailsInfo();

        void displayTag(String tagName);
    }

    public interface Actions extends BaseActions {

        void loadSmartMeters();

        /**
         * The index is the spinner position the user picked.
         */
        void loadDeviceFields(int index);

        void saveDevice(String deviceIp, String tagName, List<ISensorField> fields);

        void getTag(String id);
    }
}
