/*
 * Declares the two sides of the edit-sensor screen. View lists what the presenter can ask the
 * screen to show or do. Actions lists the calls the screen makes into the presenter. Both extend
 * the base contract's shared view and action interfaces.
 */
package com.fenlerel.solarmangerenduser.ui.editsensor;

import com.fenlerel.solarmangerenduser.ui.base.BaseContract;
import com.fenlerel.solarmangerenduser.ui.widget.adddevice.ISensorField;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.Field;

import java.util.List;

public class EditSensorContract extends BaseContract {
    public interface View extends BaseView {
        void displaySensorType(String name);

        void displaySensorDeviceGroup(String name);

        void displaySensorFields(List<Field> fields);

        void displaySensorDetailsInfo(String url);

        void hideSensorDetailsInfo();

        void displayToolbarTitle(String name);

        /**
         * The presenter passes Activity.RESULT_OK after a successful update or delete and
         * Activity.RESULT_CANCELED when no sensor is loaded.
         */
        void close(int updateResult);

        void displayIp(String ip);

        void hideIPField();

        void showIPField();

        void openSearchIp(String sensorType, String sensorName);

        void onSensorUpdated();

        void displaySensorTag(String name);
    }

    public interface Actions extends BaseActions {
        void loadSensorFields(String sensorId);

        void updateSensor(String ip, String tag, List<ISensorField> handledFields);

        void updateCtaHeatPumpDevice(String ip, String tag, List<ISensorField> fields, String ctaType);

        void startIpSearch();

        void deleteSensor();

        /**
         * Returns the translated group name, or an empty string when no sensor or group is loaded.
         */
        String getSensorDeviceGroup();

        void getTag(String id);

        void loadPreSettingsForHeatPumps();

        void ctaTypeChanged(String selectedCtaType);

        void deviceSetId(String field, String id);
    }
}
