/*
 * Defines the add-inverter screen's two sides. Actions are the requests the screen sends out. View
 * is what the handler calls back to fill the screen, show or hide parts of it, or close it. The
 * flow runs from loading the inverter list, to loading fields for a chosen position, to saving the
 * device with its field widgets.
 */
package com.fenlerel.solarmangerenduser.ui.addsensor.addinverter;

import com.fenlerel.solarmangerenduser.ui.base.BaseContract;
import com.fenlerel.solarmangerenduser.ui.widget.adddevice.ISensorField;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.Field;

import java.util.List;

public class AddInverterContract extends BaseContract {

    public interface Actions extends BaseActions {

        void loadInverters();

        /**
         * position is the index of the chosen entry in the list last passed to displayInverters.
         */
        void loadDeviceFields(int position);

        void saveDevice(String deviceName, String deviceDescription, List<ISensorField> iSensorFields);

        void getTag(String tagId);
    }

    public interface View extends BaseView {

        void displayInverters(List<String> list);

        void addDeviceField(List<Field> fields);

        void hideIPField();

        void showIPField();

        void displayIp(String ip);

        void openSearchIp(String serialDate, String invertersSpinner);

        void close(int resultCode);

        void hideSensorDetailsInfo();

        void displaySensorDetailsInfo(String title);

        void displayTag(String tagId);
    }
}
