/*
 * Defines the two sides of the add-device screen. View holds display callbacks the presenter
 * drives, and Actions holds the requests the fragment makes on load, on device selection, after a
 * tag is picked and on save.
 */
package com.fenlerel.solarmangerenduser.ui.addsensor.adddevicefragment;

import com.fenlerel.solarmangerenduser.data.model.api.response.config.SensorPreSettingValuesApiModel;
import com.fenlerel.solarmangerenduser.ui.base.BaseContract;
import com.fenlerel.solarmangerenduser.ui.widget.adddevice.ISensorField;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.Field;

import java.util.List;

public class AddDeviceFragmentContract extends BaseContract {

  public interface View extends BaseContract.BaseView {
    void displayDeviceNames(List<String> names);

    void addDeviceField(List<Field> fields);

    void hideIPField();

    void showIPField();

    void close(int result);

    void openSearchIp(String sensorType, String sensorGroupName);

    void displayIp(String ip);

    void displaySensorDetailsInfo(String url);

    void hideSensorDetailsInfo();

    void displayTag(String tag);

    void changePreSettingsForHeatPump(SensorPreSettingValuesApiModel presettings);
  }

  public interface Actions extends BaseContract.BaseActions {
    void loadDevicesByType(String type);

    /**
     * The position is the index in the names list passed to displayDeviceNames.
     */
    void loadDeviceFields(int specificationPosition);

    /**
     * text is the tag label's text, which can be the no-tag placeholder.
     */
    void saveDevice(String sensorType, String ip, String text, List<ISensorField> deviceFields);

    void getTag(String userTagId);

    void ctaTypeChanged(String ctaType);

    void loadPreSettingsForHeatPumps();

    /**
     * Used in place of saveDevice when the form contains a CTA spinner.
     */
    void saveCtaHeatPumpDevice(String deviceType, String ip, String text, List<ISensorField> deviceFields);
  }
}
