/*
 * Drives the add-smart-meter screen: it fetches smart meter entries, keeps their raw group names
 * for requests and shows translated names in the view. When the user picks an entry,
 * loadDeviceFields loads that entry's field definitions, IP-field visibility and support link into
 * the view. Saving validates the view's fields and builds an AddSensorRequest from the selected
 * group, the field data, an optional tag and an optional IP, then submits it. The index recorded
 * by loadDeviceFields must point into the list filled by loadSmartMeters before saveDevice runs,
 * and callbacks touch the view only while it is attached.
 */
package com.fenlerel.solarmangerenduser.ui.addsensor.addsmartmeter;

import android.app.Activity;
import android.content.Context;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.DeviceFieldsInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.MobileLocaleInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.TagInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.model.api.request.AddSensorRequest;
import com.fenlerel.solarmangerenduser.data.model.local.Sensor;
import com.fenlerel.solarmangerenduser.data.model.local.SensorTag;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.base.BasePresenter;
import com.fenlerel.solarmangerenduser.ui.widget.adddevice.ISensorField;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.Field;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.SensorField;

import java.util.ArrayList;
import java.util.List;

public class AddSmartMeterPresenter extends BasePresenter<AddSmartMeterContract.View>
        implements AddSmartMeterContract.Actions {

    private SensorsInteractor sensorsInteractor;
    private DeviceFieldsInteractor deviceFieldsInteractor;
    private UserInteractor userInteractor;
    private TagInteractor tagInteractor;

    /**
     * Untranslated group names in the same order as the picker; the picker position indexes into
     * this list, so it must be refilled in step with what the view displays.
     */
    private List<String> mDeviceServerNames;
    /**
     * Picker position last passed to loadDeviceFields; it starts at 0 and is read by saveDevice.
     */
    private int mSelectedDeviceServerNameIndex;
    private MobileLocaleInteractor mMobileLocaleInteractor;

    public AddSmartMeterPresenter(Context context, PreferenceHelper preferenceHelper,
                                  SensorsInteractor sensorsInteractor, DeviceFieldsInteractor deviceFieldsInteractor,
                                  UserInteractor userInteractor, TagInteractor tagInteractor,
                                  MobileLocaleInteractor mobileLocaleInteractor) {
        super(context, preferenceHelper);
        this.sensorsInteractor = sensorsInteractor;
        this.deviceFieldsInteractor = deviceFieldsInteractor;
        this.userInteractor = userInteractor;
        this.tagInteractor = tagInteractor;
        this.mMobileLocaleInteractor = mobileLocaleInteractor;

        this.mDeviceServerNames = new ArrayList<>();
    }

    @Override
    public void loadSmartMeters() {
        sensorsInteractor.getSmartMetersTypes(sensors -> {
            if (isViewAttached()) {
                List<String> deviceNames = formSmartMeterNames(sensors);
                // Clearing before adding makes a repeated load replace the names instead of
                // appending, so positions stay aligned with the newly displayed list.
                mDeviceServerNames.clear();
                mDeviceServerNames.addAll(deviceNames);
                // The view gets translated names, while mDeviceServerNames keeps the raw ones that
                // go into the request.
                mView.displayInverters(mMobileLocaleInteractor.getTranslationForSensorName(deviceNames, userLanguage()));
            }
        }, handleApiError());
    }

    @Override
    public void saveDevice(String deviceIp, String deviceTag, List<ISensorField> deviceFields) {
        // Validation stops at the first failing field, and the view has already been told why.
        if (!validateFields(deviceFields)) {
            return;
        }
        AddSensorRequest addSensorRequest = new AddSensorRequest();
        // With no loaded entries this get throws IndexOutOfBoundsException, for example on an
        // empty list with index 0.
        addSensorRequest.deviceGroup = mDeviceServerNames.get(mSelectedDeviceServerNameIndex);
        addSensorRequest.type = "Smart Meter";
        addSensorRequest.data = deviceFieldsInteractor.getDataFromDeviceFields(deviceFields);

        SensorTag sensorTag = tagInteractor.getSensorTagByName(deviceTag);
        // A tag the interactor does not know leaves tag unset; a new tag is sent by name with
        // createNewTag set, and an existing one is sent by its id.
        if (sensorTag != null) {
            if (sensorTag.isNew()) {
                addSensorRequest.tag = sensorTag.getName();
                addSensorRequest.createNewTag = true;
            } else {
                addSensorRequest.tag = sensorTag.getId();
            }
        }

        // A null or empty IP leaves the request's ip field as it was.
        if (deviceIp != null && !deviceIp.isEmpty()) {
            addSensorRequest.ip = deviceIp;
        }

        // hideLoading is called only in the success callback; the error path goes through
        // handleApiError.
        mView.showLoading();
        sensorsInteractor.addSmartMeter(addSensorRequest, sensor -> {
            if (isViewAttached()) {
                mView.hideLoading();
                // On success the local tag is cleared and the new sensor is added to the user
                // before the screen closes with RESULT_OK.
                tagInteractor.clearLocalTag();
                userInteractor.addDeviceToUser(sensor);
                mView.close(Activity.RESULT_OK);
            }
        }, handleApiError());
    }

    @Override
    public void loadDeviceFields(int itemPosition) {
        // The position is recorded before the lookup, so saveDevice uses it even when no field
        // definition is found.
        mSelectedDeviceServerNameIndex = itemPosition;
        SensorField field = deviceFieldsInteractor.getFieldByDeviceName(mDeviceServerNames.get(itemPosition));
        // If there is no definition for the name, the view keeps its current IP field, info link
        // and fields.
        if (field != null) {
            // Missing params shows the IP field; only hideIPField set to true hides it.
            if (field.params != null) {
                if (field.params.hideIPField) {
                    mView.hideIPField();
                } else {
                    mView.showIPField();
                }
            } else {
                mView.showIPField();
            }

            // The literal text "null" is handled the same as a missing or empty URL.
            if (field.supportUrl != null && !field.supportUrl.equals("null") && !field.supportUrl.equals("")) {
                mView.displaySensorDetailsInfo(field.supportUrl);
            } else {
                mView.hideSensorDetailsInfo();
            }
            addAllDeviceFields(field);
        }
    }

    @Override
    public void getTag(String tagId) {
        String tag = tagInteractor.getSensorTagById(tagId);
        // An unknown id shows an empty tag instead of null.
        mView.displayTag(tag == null ? "" : tag);
    }

    private void addAllDeviceFields(SensorField sensorField) {
        List<Field> allDeviceFields = deviceFieldsInteractor.getFieldsForSensor(sensorField);
        mView.addDeviceField(allDeviceFields);
    }

    private List<String> formSmartMeterNames(List<Sensor> sensors) {
        List<String> deviceNames = new ArrayList<>();
        // Null or empty input gives an empty list, so the picker is cleared and nothing fails.
        if (sensors != null && !sensors.isEmpty()) {
            for (Sensor sensor : sensors) {
                deviceNames.add(sensor.group());
            }
        }
        return deviceNames;
    }

    private boolean validateFields(List<ISensorField> deviceFields) {
        // A null field list counts as valid.
        if (deviceFields != null) {
            for (ISensorField field : deviceFields) {
                // A field reporting isRequired stops validation and is marked in place; only
                // fields that pass that check are tested with isValid, and its message goes to a
                // snackbar. For example, fields [A ok, B isRequired, C invalid] stop at B, and C
                // is never checked.
                if (field.isRequired()) {
                    field.displayRequired();
                    return false;
                } else {
                    if (!field.isValid()) {
                        mView.showSnackBar(field.errorMessage());
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
