/*
 * Drives the add-device screen in a fixed order. loadDevicesByType fills the list of server device
 * names, loadDeviceFields records which one was picked and shows its fields, and saveDevice or
 * saveCtaHeatPumpDevice validate the input, build one AddSensorRequest and send it. The picked
 * index into mDeviceServerNames is shared state, so loadDeviceFields must run on a non-empty list
 * before any save. Heat-pump presets arrive asynchronously and are looked up by the last CTA type
 * passed to ctaTypeChanged; on success the device is added to the user, the local tag is cleared
 * and the view closes with RESULT_OK.
 */
package com.fenlerel.solarmangerenduser.ui.addsensor.adddevicefragment;

import android.app.Activity;
import android.content.Context;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.DeviceFieldsInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.MobileLocaleInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.TagInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.model.api.request.AddSensorRequest;
import com.fenlerel.solarmangerenduser.data.model.api.response.config.SensorPreSettingValuesApiModel;
import com.fenlerel.solarmangerenduser.data.model.local.Sensor;
import com.fenlerel.solarmangerenduser.data.model.local.SensorTag;
import com.fenlerel.solarmangerenduser.data.model.local.config.SensorsPreSettings;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.base.BasePresenter;
import com.fenlerel.solarmangerenduser.ui.widget.adddevice.ISensorField;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.Field;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.SensorField;
import com.fenlerel.solarmangerenduser.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for adding a device of one type: loads the devices of that type, shows the fields of
 * the chosen one, fills in the heat-pump pre-settings of the chosen CTA type and sends the add
 * request.
 */
public class AddDeviceFragmentPresenter extends BasePresenter<AddDeviceFragmentContract.View>
        implements AddDeviceFragmentContract.Actions {

    /**
     * Index into mDeviceServerNames of the device last picked; it starts at 0 and formRequest
     * reads it for the device group.
     */
    private int mSelectedDeviceServerNameIndex;
    private SensorsInteractor sensorsInteractor;
    private DeviceFieldsInteractor deviceFieldsInteractor;
    private UserInteractor userInteractor;
    private MobileLocaleInteractor mMobileLocaleInteractor;
    private TagInteractor tagInteractor;
    private SensorsPreSettings heatPumpPreSettings;
    private String mSelectedCtaType = "";

    /**
     * Server-side group names of the devices last loaded, in the order they were passed to the
     * translation call; loadDeviceFields indexes it by the position the view reports.
     */
    private List<String> mDeviceServerNames;

    public AddDeviceFragmentPresenter(Context context,
                                      PreferenceHelper preferenceHelper,
                                      SensorsInteractor sensorsInteractor,
                                      DeviceFieldsInteractor deviceFieldsInteractor,
                                      UserInteractor userInteractor,
                                      MobileLocaleInteractor mobileLocaleInteractor,
                                      TagInteractor tagInteractor) {
        super(context, preferenceHelper);
        this.sensorsInteractor = sensorsInteractor;
        this.deviceFieldsInteractor = deviceFieldsInteractor;
        this.userInteractor = userInteractor;
        this.mMobileLocaleInteractor = mobileLocaleInteractor;
        this.tagInteractor = tagInteractor;

        mDeviceServerNames = new ArrayList<>();
    }

    /**
     * The type comes as the translated name the device-type list showed, so it is turned back
     * into the server's type before the devices are picked by it.
     */
    @Override
    public void loadDevicesByType(String type) {
        String serverType = serverType(type);
        // The results are used only while the view is attached, so a reply after detach leaves the
        // old names in place.
        sensorsInteractor.getDevicesTypes(sensors -> {
            if (isViewAttached()) {
                List<String> deviceNames = formDeviceNames(sensors, serverType);
                mDeviceServerNames.clear();
                mDeviceServerNames.addAll(deviceNames);
                mView.displayDeviceNames(mMobileLocaleInteractor.getTranslationForSensorName(deviceNames, userLanguage()));
            }
        }, handleApiError());
    }

    @Override
    public void loadDeviceFields(int specificationPosition) {
        // Remembered for saving, which reads the device group from this index.
        mSelectedDeviceServerNameIndex = specificationPosition;
        // The position must be within the last loaded list; when no field description is found,
        // the view is left as it was.
        SensorField field = deviceFieldsInteractor.getFieldByDeviceName(mDeviceServerNames.get(specificationPosition));
        if (field != null) {
            // The IP field is hidden only when params exist and ask for it; with null params it is
            // shown.
            if (field.params != null && field.params.hideIPField) {
                mView.hideIPField();
            } else {
                mView.showIPField();
            }
            // A support URL that is null, empty or the literal text "null" counts as absent, which
            // hides the details link.
            if (field.supportUrl == null || field.supportUrl.equals("null") || field.supportUrl.equals("")) {
                mView.hideSensorDetailsInfo();
            } else {
                mView.displaySensorDetailsInfo(field.supportUrl);
            }

            List<Field> fields = deviceFieldsInteractor.getFieldsForSensor(field);
            mView.addDeviceField(fields);
        }
    }

    @Override
    public void saveDevice(String sensorType, String ip, String text, List<ISensorField> deviceFields) {
        // The field checks run before the IP check, so only the first problem is reported and
        // nothing is sent.
        if (!validateFields(deviceFields)) {
            return;
        }
        if (!validateIp(ip)) {
            return;
        }

        AddSensorRequest addSensorRequest = formRequest(sensorType, ip, text);
        // The payload comes from the entered fields alone; formRequest has already set the type,
        // group, tag and IP.
        addSensorRequest.data = deviceFieldsInteractor.getDataFromDeviceFields(deviceFields);
        addDevice(addSensorRequest);
    }

    /**
     * The values of the chosen CTA type's pre-settings go with the entered calibration fields; a
     * field above the pre-set maximum is marked and nothing is sent.
     */
    @Override
    public void saveCtaHeatPumpDevice(String deviceType, String ip, String text, List<ISensorField> deviceFields) {
        if (!validateIp(ip)) {
            return;
        }
        // When the presets have not arrived, the save only starts loading them and returns; the
        // user has to save again once they are in.
        if (heatPumpPreSettings == null) {
            loadPreSettingsForHeatPumps();
            return;
        }
        SensorPreSettingValuesApiModel preSettings = heatPumpPreSettings.getSensorsPreSettings().get(mSelectedCtaType);
        // A non-null result is the field to mark, and null lets the request go out.
        ISensorField field = deviceFieldsInteractor.checkIfCtaValuesAreCorrect(preSettings, deviceFields);
        if (field != null) {
            field.displayErrorOnMaxValue();
            return;
        }

        AddSensorRequest addSensorRequest = formRequest(deviceType, ip, text);
        addSensorRequest.data = deviceFieldsInteractor.getDataFromSensorPreSettings(mSelectedCtaType, preSettings, deviceFields);
        addDevice(addSensorRequest);
    }

    @Override
    public void getTag(String userTagId) {
        String tagName = tagInteractor.getSensorTagById(userTagId);
        if (tagName == null) {
            tagName = "";
        }
        mView.displayTag(tagName);
    }

    @Override
    public void ctaTypeChanged(String ctaType) {
        mSelectedCtaType = ctaType;
        // Before the presets arrive the type is only stored, and the view's preset values change
        // only on a later call made after they have arrived.
        if (heatPumpPreSettings != null && isViewAttached()) {
            mView.changePreSettingsForHeatPump(heatPumpPreSettings.getSensorsPreSettings().get(ctaType));
        }
    }

    @Override
    public void loadPreSettingsForHeatPumps() {
        // The callback only stores the result; it does not refresh the view or retry a pending
        // save.
        sensorsInteractor.getSensorPreSettings(preSettings -> heatPumpPreSettings = preSettings, handleApiError());
    }

    private String serverType(String type) {
        return mMobileLocaleInteractor.getKeyValueForSensorType(type, userLanguage());
    }

    private List<String> formDeviceNames(List<Sensor> sensors, String type) {
        List<String> deviceNames = new ArrayList<>();
        if (sensors != null) {
            for (Sensor sensor : sensors) {
                // A null type matches no sensor, which leaves the list empty; each matching sensor
                // adds its group name, so repeated groups appear more than once.
                if (type != null && type.equals(sensor.type())) {
                    deviceNames.add(sensor.group());
                }
            }
        }
        return deviceNames;
    }

    private boolean validateIp(String ip) {
        // The IP is optional: null or empty passes, and the error is shown only for a non-empty
        // address that fails the check.
        if (ip != null && !ip.isEmpty() && !CommonUtils.isIpValid(ip)) {
            mView.showSnackBar(R.string.invalid_ip);
            return false;
        }
        return true;
    }

    private AddSensorRequest formRequest(String sensorType, String ip, String tagName) {
        AddSensorRequest addSensorRequest = new AddSensorRequest();
        addSensorRequest.type = serverType(sensorType);
        addSensorRequest.deviceGroup = mDeviceServerNames.get(mSelectedDeviceServerNameIndex);
        SensorTag sensorTag = tagInteractor.getSensorTagByName(tagName);
        if (sensorTag != null) {
            // A tag not yet on the server is sent by name with createNewTag set, and an existing
            // one is sent by id; with no matching tag, the request carries no tag.
            if (sensorTag.isNew()) {
                addSensorRequest.tag = sensorTag.getName();
                addSensorRequest.createNewTag = true;
            } else {
                addSensorRequest.tag = sensorTag.getId();
            }
        }
        // An empty IP is left unset instead of being sent as an empty string.
        if (ip != null && !ip.isEmpty()) {
            addSensorRequest.ip = ip;
        }
        return addSensorRequest;
    }

    private void addDevice(AddSensorRequest addSensorRequest) {
        // Loading is shown before the call; on success it is hidden only if the view is still
        // attached, and failures go to the base presenter's error handler.
        mView.showLoading();
        sensorsInteractor.addDevice(addSensorRequest, response -> {
            if (isViewAttached()) {
                mView.hideLoading();
                userInteractor.addDeviceToUser(response);
                tagInteractor.clearLocalTag();
                mView.close(Activity.RESULT_OK);
            }
        }, handleApiError());
    }

    /**
     * Stops at the first failing field: a required but empty field, then the field's own
     * validity, then its check against the field it depends on.
     */
    private boolean validateFields(List<ISensorField> fields) {
        // A null list counts as valid.
        if (fields != null) {
            for (ISensorField field : fields) {
                if (field.isRequired()) {
                    field.displayRequired();
                    return false;
                }
                if (!field.isValid()) {
                    mView.showSnackBar(field.errorMessage());
                    return false;
                }
                if (!field.validateField()) {
                    mView.showSnackBar(field.getDependantFieldError());
                    return false;
                }
            }
        }
        return true;
    }
}
