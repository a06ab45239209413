/*
 * Loads the inverter types, fills the screen for the chosen type and saves a new inverter.
 * loadInverters keeps the server group names in mDeviceServerNames, in the same order as the
 * translated names shown to the user, so a spinner position maps back to a server name.
 * loadDeviceFields records that position, shows or hides the IP input and the support link, and
 * asks the view to build field widgets. saveDevice checks the widgets and the IP, builds an
 * AddSensorRequest from the stored position, tag and IP, and on success links the device to the
 * user, clears the local tag and closes. loadInverters must finish before either of the other two
 * methods runs, because both index the list it fills.
 */
package com.fenlerel.solarmangerenduser.ui.addsensor.addinverter;

import android.app.Activity;
import android.content.Context;

import com.fenlerel.solarmangerenduser.R;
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
import com.fenlerel.solarmangerenduser.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class AddInverterPresenter extends BasePresenter<AddInverterContract.View> implements AddInverterContract.Actions {

    /**
     * Position in mDeviceServerNames of the last selection made through loadDeviceFields. It stays
     * 0 until the first selection, so saveDevice then uses the first group name.
     */
    private int mSelectedDeviceServerNameIndex;
    private SensorsInteractor sensorsInteractor;
    private DeviceFieldsInteractor deviceFieldsInteractor;
    private UserInteractor userInteractor;
    private TagInteractor tagInteractor;
    private MobileLocaleInteractor mMobileLocaleInteractor;

    /**
     * Untranslated group names in display order. The spinner shows translated text, but the
     * request must carry the server name, so the position is the only link between the two.
     */
    private List<String> mDeviceServerNames;

    public AddInverterPresenter(Context context,
                                PreferenceHelper preferenceHelper,
                                SensorsInteractor sensorsInteractor,
                                DeviceFieldsInteractor deviceFieldsInteractor,
                                UserInteractor userInteractor,
                                TagInteractor tagInteractor,
                                MobileLocaleInteractor mobileLocaleInteractor) {
        super(context, preferenceHelper);
        this.sensorsInteractor = sensorsInteractor;
        this.deviceFieldsInteractor = deviceFieldsInteractor;
        this.userInteractor = userInteractor;
        this.tagInteractor = tagInteractor;
        this.mMobileLocaleInteractor = mobileLocaleInteractor;

        mDeviceServerNames = new ArrayList<>();
    }

    @Override
    public void loadInverters() {
        // Both callbacks run later, so each first checks isViewAttached. A reply that arrives
        // after the view has gone is dropped and does not touch mView.
        sensorsInteractor.getInvertersTypes(sensors -> {
            if (isViewAttached()) {
                List<String> deviceNames = formInverterNames(sensors);
                // Clearing before addAll replaces the earlier list, so a second load does not
                // append duplicates or shift positions.
                mDeviceServerNames.clear();
                mDeviceServerNames.addAll(deviceNames);
                // The view receives only the translated names, while the presenter keeps the raw
                // ones for building requests.
                mView.displayInverters(mMobileLocaleInteractor.getTranslationForSensorName(deviceNames, userLanguage()));
            }
        }, handleApiError());
    }

    @Override
    public void loadDeviceFields(int index) {
        mSelectedDeviceServerNameIndex = index;
        // The index must lie inside the loaded list. With an empty list, for example before
        // loadInverters has answered, get throws IndexOutOfBoundsException.
        SensorField field = deviceFieldsInteractor.getFieldByDeviceName(mDeviceServerNames.get(index));
        // When no field definition exists for the name, nothing on screen changes, and the IP
        // input, link and widgets from the previous selection stay as they were.
        if (field != null) {

            // The IP input is hidden only when params exist and hideIPField is true. Missing
            // params count as showing it.
            if (field.params != null) {
                if (field.params.hideIPField) {
                    mView.hideIPField();
                } else {
                    mView.showIPField();
                }
            } else {
                mView.showIPField();
            }
            // A null URL, an empty URL and the literal text "null" all count as having no support
            // link.
            if (field.supportUrl == null || field.supportUrl.equals("null") || field.supportUrl.equals("")) {
                mView.hideSensorDetailsInfo();
            } else {
                mView.displaySensorDetailsInfo(field.supportUrl);
            }

            addAllDeviceFields(field);
        }
    }

    @Override
    public void saveDevice(String ip, String tagName, List<ISensorField> fields) {
        // Validation stops at the first failing widget, so the user sees one problem at a time.
        if (!validateFields(fields)) {
            return;
        }

        // An empty or null IP is allowed. Only a non-empty value that CommonUtils rejects stops
        // the save.
        if (ip != null && !ip.isEmpty() && !CommonUtils.isIpValid(ip)) {
            mView.showSnackBar(R.string.invalid_ip);
            return;
        }

        AddSensorRequest addSensorRequest = new AddSensorRequest();
        addSensorRequest.type = "Inverter";
        // Uses the group name at the stored position, not the translated text the user saw.
        addSensorRequest.deviceGroup = mDeviceServerNames.get(mSelectedDeviceServerNameIndex);
        addSensorRequest.data = deviceFieldsInteractor.getDataFromDeviceFields(fields);
        // A tag found by name goes into the request in one of two ways. A new tag sends its name
        // with createNewTag set to true, and an existing tag sends its id. When no tag is found,
        // the tag is left unset.
        SensorTag sensorTag = tagInteractor.getSensorTagByName(tagName);
        if (sensorTag != null) {
            if (sensorTag.isNew()) {
                addSensorRequest.tag = sensorTag.getName();
                addSensorRequest.createNewTag = true;
            } else {
                addSensorRequest.tag = sensorTag.getId();
            }
        }
        // The ip field is set only for a non-empty value, so a blank input leaves it absent from
        // the request.
        if (ip != null && !ip.isEmpty()) {
            addSensorRequest.ip = ip;
        }
        // The success path hides the loader only when the view is still attached. Failures go to
        // the shared handleApiError handler.
        mView.showLoading();
        sensorsInteractor.addInverter(addSensorRequest, response -> {
            if (isViewAttached()) {
                mView.hideLoading();
                // Order on success: the device is added to the user's data, the pending local tag
                // is cleared, and only then does the screen close with RESULT_OK.
                userInteractor.addDeviceToUser(response);
                tagInteractor.clearLocalTag();
                mView.close(Activity.RESULT_OK);
            }

        }, handleApiError());
    }

    @Override
    public void getTag(String id) {
        // An unknown id gives null, which is turned into an empty string, so displayTag never
        // receives null from here.
        String tagName = tagInteractor.getSensorTagById(id);
        if (tagName == null) {
            tagName = "";
        }
        mView.displayTag(tagName);
    }

    private void addAllDeviceFields(SensorField field) {
        List<Field> fields = deviceFieldsInteractor.getFieldsForSensor(field);
        mView.addDeviceField(fields);
    }

    /**
     * Produces one entry per sensor from group(), in the same order as the sensors. A null or
     * empty list gives an empty list.
     */
    private List<String> formInverterNames(List<Sensor> sensors) {
        List<String> inverterNames = new ArrayList<>();
        if (sensors != null && !sensors.isEmpty()) {
            for (Sensor sensor : sensors) {
                inverterNames.add(sensor.group());
            }
        }
        return inverterNames;
    }

    /**
     * Returns true for a null list or when no widget fails. For the first widget that reports
     * isRequired, it shows the required mark and returns false. For the first invalid one, it
     * shows that widget's error text in a snackbar and returns false.
     */
    private boolean validateFields(List<ISensorField> fields) {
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
            }
        }

        return true;

    }
}
