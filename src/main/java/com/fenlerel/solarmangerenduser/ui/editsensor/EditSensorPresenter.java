/*
 * Runs the edit-sensor screen. It loads field definitions from the server, finds the sensor in
 * local storage and fills the view. It then validates user input and sends update, delete or
 * device-id requests, choosing the endpoint by the sensor's kind. loadSensorFields must run first
 * because it sets sensor, which startIpSearch, deleteSensor and deviceSetId read directly.
 * Heat-pump updates also need presettings fetched by loadPreSettingsForHeatPumps. After a
 * successful update or delete, the local sensor store is refreshed before the view closes with
 * RESULT_OK.
 */
package com.fenlerel.solarmangerenduser.ui.editsensor;

import android.app.Activity;
import android.content.Context;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.DeviceFieldsInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.MobileLocaleInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.TagInteractor;
import com.fenlerel.solarmangerenduser.data.model.api.request.AddSensorRequest;
import com.fenlerel.solarmangerenduser.data.model.local.Sensor;
import com.fenlerel.solarmangerenduser.data.model.local.SensorTag;
import com.fenlerel.solarmangerenduser.data.model.local.config.SensorsPreSettings;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.ISensor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.base.BasePresenter;
import com.fenlerel.solarmangerenduser.ui.widget.adddevice.ISensorField;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.Field;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.SensorField;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.SensorTypesParser;
import com.fenlerel.solarmangerenduser.utils.CommonUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class EditSensorPresenter extends BasePresenter<EditSensorContract.View> implements EditSensorContract.Actions {
    private DeviceFieldsInteractor mDeviceFieldsInteractor;
    private SensorsInteractor mSensorInteractor;
    private ISensor sensor;
    /**
     * Starts as an empty string and changes only through ctaTypeChanged; updateCtaHeatPumpDevice
     * reads its own parameter of the same name instead.
     */
    private String mSelectedCtaType = "";
    /**
     * Null until the asynchronous presettings callback assigns it.
     */
    private SensorsPreSettings heatPumpPreSettings;
    private TagInteractor mTagInteractor;

    private MobileLocaleInteractor mMobileLocaleInteractor;
    private String sensorId;

    public EditSensorPresenter(Context context, PreferenceHelper preferenceHelper, SensorsInteractor sensorsInteractor, DeviceFieldsInteractor deviceFieldsInteractor, TagInteractor mTagInteractor, MobileLocaleInteractor mMobileLocaleInteractor) {
        super(context, preferenceHelper);
        this.mSensorInteractor = sensorsInteractor;
        this.mDeviceFieldsInteractor = deviceFieldsInteractor;
        this.mTagInteractor = mTagInteractor;
        this.mMobileLocaleInteractor = mMobileLocaleInteractor;
    }

    @Override
    public void loadSensorFields(String sensorId) {
        this.sensorId = sensorId;
        // The server response is parsed with the user's language, so translated field labels come
        // from this step.
        mSensorInteractor.getSensorFields(responseBody -> {
            // If the screen is gone when the response arrives, the sensor is never looked up.
            if (!isViewAttached()) {
                return;
            }
            try {
                SensorTypesParser sensorTypesParser = new SensorTypesParser(responseBody.string(), userLanguage());
                mDeviceFieldsInteractor.setAllFields(sensorTypesParser.getAllFields());
                mDeviceFieldsInteractor.setAllSensorFields(sensorTypesParser.getSensorFields());
            } catch (JSONException | IOException e) {
                // A parse failure is only printed; the lookup below still runs with whatever field
                // definitions the interactor already holds.
                e.printStackTrace();
            }
            // Runs after parsing so that loadSensorViewFields can find this sensor's field
            // definition.
            loadSensorById(sensorId);
        }, handleApiError());
    }

    @Override
    public void updateSensor(String ip, String tag, List<ISensorField> fields) {
        if (sensor == null) {
            mView.close(Activity.RESULT_CANCELED);
            return;
        }
        // A null or empty IP is accepted and left out of the request; only a non-empty IP must
        // pass the format check.
        if (ip != null && !ip.isEmpty() && !CommonUtils.isIpValid(ip)) {
            mView.showSnackBar(R.string.invalid_ip);
            return;
        }
        // validateFields shows its own error before returning false, so nothing more is shown
        // here.
        if (!validateFields(fields)) return;

        AddSensorRequest requestModel = new AddSensorRequest();
        requestModel.deviceGroup = sensor.group();
        requestModel.type = sensor.type();
        requestModel.data = mDeviceFieldsInteractor.getDataFromDeviceFields(fields);
        if (ip != null && !ip.isEmpty()) requestModel.ip = ip;
        // A tag flagged as new is sent by name with createNewTag set, an existing tag is sent by
        // id, and a name the interactor does not know clears the tag with an empty string.
        SensorTag sensorTag = mTagInteractor.getSensorTagByName(tag);
        if (sensorTag != null) {
            if (sensorTag.isNew()) {
                requestModel.tag = sensorTag.getName();
                requestModel.createNewTag = true;
            } else {
                requestModel.tag = sensorTag.getId();
            }
        } else {
            requestModel.tag = "";
        }
        mView.showLoading();
        // Only "device", "inverter" and "smart-meter" send a request; any other kind sends
        // nothing.
        switch (sensor.sensorType()) {
            case "device":
                mSensorInteractor.updateDevice(sensor.id(), requestModel, this::onSensorUpdated, handleApiError());
                break;
            case "inverter":
                mSensorInteractor.updateInverter(sensor.id(), requestModel, this::onSensorUpdated, handleApiError());
                break;
            case "smart-meter":
                mSensorInteractor.updateSmartMeter(sensor.id(), requestModel, this::onSensorUpdated, handleApiError());
                break;
        }
    }

    @Override
    public void updateCtaHeatPumpDevice(String ip, String tag, List<ISensorField> fields, String mSelectedCtaType) {
        if (sensor == null) {
            mView.close(Activity.RESULT_CANCELED);
            return;
        }
        if (ip != null && !ip.isEmpty() && !CommonUtils.isIpValid(ip)) {
            mView.showSnackBar(R.string.invalid_ip);
            return;
        }
        // Without the heat-pump pre-settings nothing is sent; they are requested again. A
        // non-null result is the first field whose value is too large.
        if (heatPumpPreSettings == null) {
            loadPreSettingsForHeatPumps();
            return;
        }
        ISensorField field = mDeviceFieldsInteractor.checkIfCtaValuesAreCorrect(heatPumpPreSettings.getSensorsPreSettings().get(mSelectedCtaType), fields);
        if (!validateCtaFields(field)) return;

        AddSensorRequest requestModel = new AddSensorRequest();
        requestModel.deviceGroup = sensor.group();
        requestModel.type = sensor.type();
        // Unlike updateSensor, the request data is built from the presettings of the selected type
        // combined with the entered fields.
        requestModel.data = mDeviceFieldsInteractor.getDataFromSensorPreSettings(mSelectedCtaType, heatPumpPreSettings.getSensorsPreSettings().get(mSelectedCtaType), fields);
        if (ip != null && !ip.isEmpty()) requestModel.ip = ip;
        SensorTag sensorTag = mTagInteractor.getSensorTagByName(tag);
        if (sensorTag != null) {
            if (sensorTag.isNew()) {
                requestModel.tag = sensorTag.getName();
                requestModel.createNewTag = true;
            } else {
                requestModel.tag = sensorTag.getId();
            }
        } else {
            requestModel.tag = "";
        }
        switch (sensor.sensorType()) {
            case "device":
                mSensorInteractor.updateDevice(sensor.id(), requestModel, this::onSensorUpdated, handleApiError());
                break;
            case "inverter":
                mSensorInteractor.updateInverter(sensor.id(), requestModel, this::onSensorUpdated, handleApiError());
                break;
            case "smart-meter":
                mSensorInteractor.updateSmartMeter(sensor.id(), requestModel, this::onSensorUpdated, handleApiError());
                break;
        }
    }

    @Override
    public void startIpSearch() {
        // Reads the loaded sensor directly, so the sensor must already have been loaded.
        mView.openSearchIp(sensor.type(), sensor.group());
    }

    @Override
    public void deleteSensor() {
        // The delete response body is ignored; success is handled in onSensorDeleted for all three
        // kinds.
        mView.showLoading();
        switch (sensor.sensorType()) {
            case "device":
                mSensorInteractor.deleteDeviceById(sensor.id(), responseBody -> onSensorDeleted(), handleApiError());
                break;
            case "inverter":
                mSensorInteractor.deleteInverterById(sensor.id(), responseBody -> onSensorDeleted(), handleApiError());
                break;
            case "smart-meter":
                mSensorInteractor.deleteSmartMeterById(sensor.id(), responseBody -> onSensorDeleted(), handleApiError());
                break;
        }
    }

    @Override
    public String getSensorDeviceGroup() {
        if (sensor == null || sensor.group() == null) return "";
        return mMobileLocaleInteractor.getTranslationForSensorName(sensor.group(),
                userLanguage());
    }

    @Override
    public void getTag(String id) {
        String name = mTagInteractor.getSensorTagById(id);
        mView.displaySensorTag(name);
    }

    private void loadSensorById(String id) {
        // The lookup is local; an unknown id closes the screen as cancelled before anything is
        // shown.
        sensor = mSensorInteractor.getSensorById(id);
        if (sensor == null) {
            mView.close(Activity.RESULT_CANCELED);
            return;
        }
        // The toolbar title and the type label both show the same translated type.
        mView.displayToolbarTitle(mMobileLocaleInteractor.getTranslationForSensorType(
                sensor.type(), userLanguage()));
        mView.displaySensorType(mMobileLocaleInteractor.getTranslationForSensorType(
                sensor.type(), userLanguage()));
        mView.displaySensorDeviceGroup(mMobileLocaleInteractor.getTranslationForSensorName(
                sensor.group(), userLanguage()));
        loadSensorViewFields(sensor);
        // The tag name is resolved from the local tag store by the sensor's stored tag id.
        getTag(sensor.tag());
    }

    private void loadSensorViewFields(ISensor sensor) {
        SensorField sensorField = mDeviceFieldsInteractor.getFieldByDeviceName(sensor.group());
        // Without a matching field definition, the support link, the IP field and the sensor
        // fields are all left as they were.
        if (sensorField != null) {
            // The support URL counts as absent when it is null, empty, or the literal text "null".
            if (sensorField.supportUrl == null || sensorField.supportUrl.equals("null") || sensorField.supportUrl.equals("")) {
                mView.hideSensorDetailsInfo();
            } else {
                mView.displaySensorDetailsInfo(sensorField.supportUrl);
            }
            // Missing params default to showing the IP field; only params with hideIPField set
            // hide it.
            if (sensorField.params != null) {
                if (sensorField.params.hideIPField) {
                    mView.hideIPField();
                } else {
                    mView.showIPField();
                    mView.displayIp(sensor.ip());
                }
            } else {
                mView.showIPField();
                mView.displayIp(sensor.ip());
            }
            // The definition's fields are filled with the sensor's saved data values.
            List<Field> fields = mDeviceFieldsInteractor.getFieldsForSensorWithValues(sensorField, sensor.getData());
            mView.displaySensorFields(fields);
        }
    }

    private boolean validateFields(List<ISensorField> fields) {
        // A null or empty list passes; otherwise checking stops at the first failing field.
        if (fields == null) return true;
        for (ISensorField field : fields) {
            // A field whose isRequired() is true marks itself through displayRequired, and no
            // snackbar is shown.
            if (field.isRequired()) {
                field.displayRequired();
                return false;
            } else if (!field.isValid()) {
                mView.showSnackBar(field.errorMessage());
                return false;
            } else if (!field.validateField()) {
                mView.showSnackBar(field.getDependantFieldError());
                return false;
            }
        }
        return true;
    }

    private boolean validateCtaFields(ISensorField field) {
        // A null field means the check found no value over its limit.
        if (field != null) {
            field.displayErrorOnMaxValue();
            return false;
        }
        return true;
    }

    private void onSensorDeleted() {
        // The local copy is removed only after the server delete succeeds, and only if the screen
        // is still attached.
        if (isViewAttached()) {
            mSensorInteractor.deleteUserSensor(sensor.id());
            mView.onSensorUpdated();
            mView.hideLoading();
            mView.close(Activity.RESULT_OK);
        }
    }

    private void onSensorUpdated(Sensor sensor) {
        // The tag list is fetched again before the updated sensor is stored, so the screen closes
        // only after that second call returns.
        mTagInteractor.getSensorTags(response -> {
            if (isViewAttached()) {
                mSensorInteractor.updateSensor(sensor);
                mTagInteractor.clearLocalTag();
                mView.onSensorUpdated();
                mView.hideLoading();
                mView.close(Activity.RESULT_OK);
            }
        }, handleApiError());
    }

    @Override
    public void loadPreSettingsForHeatPumps() {
        // The result is only stored and nothing is displayed; an update attempted before it
        // arrives requests the presettings again and sends nothing.
        mSensorInteractor.getSensorPreSettings(preSettings -> {
            heatPumpPreSettings = preSettings;
        }, handleApiError());
    }

    @Override
    public void ctaTypeChanged(String selectedCtaType) {
        mSelectedCtaType = selectedCtaType;
    }

    @Override
    public void deviceSetId(String field, String id) {
        mView.showLoading();
        // Sends a map with a single entry from the field name to the id; success only hides the
        // loading indicator.
        mSensorInteractor.sensorSetDeviceId(
            sensor.id(),
            new HashMap<String, Object>() {{put(field, id);}},
            response -> {mView.hideLoading();},
            handleApiError()
        );
    }
}
