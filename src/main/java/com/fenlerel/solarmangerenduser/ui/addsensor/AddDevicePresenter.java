/*
 * Loads sensor field definitions before an add screen is shown. navigateByDeviceType requests
 * them, parses the body using the user's language and stores all fields and sensor fields in the
 * field interactor. It then calls the view method that matches the device type. Request errors go
 * to the base presenter's handler.
 */
package com.fenlerel.solarmangerenduser.ui.addsensor;

import android.content.Context;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.DeviceFieldsInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.base.BasePresenter;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.SensorTypesParser;

import java.io.IOException;

import org.json.JSONException;

public class AddDevicePresenter extends BasePresenter<AddDeviceContract.View> implements AddDeviceContract.Actions {

    private SensorsInteractor sensorsInteractor;
    private DeviceFieldsInteractor deviceFieldsInteractor;

    public AddDevicePresenter(Context context, PreferenceHelper preferenceHelper, SensorsInteractor sensorsInteractor, DeviceFieldsInteractor deviceFieldsInteractor) {
        super(context, preferenceHelper);
        this.sensorsInteractor = sensorsInteractor;
        this.deviceFieldsInteractor = deviceFieldsInteractor;
    }

    @Override
    public void navigateByDeviceType(final String deviceType) {
        sensorsInteractor.getSensorFields(responseBody -> {
            // If the view detached while the request was running, the response is dropped and
            // nothing is shown.
            if (isViewAttached()) {
                try {
                    String resp = responseBody.string();
                    SensorTypesParser parser = new SensorTypesParser(resp, userLanguage());
                    deviceFieldsInteractor.setAllFields(parser.getAllFields());
                    deviceFieldsInteractor.setAllSensorFields(parser.getSensorFields());
                } catch (JSONException | IOException e) {
                    // Read or parse failures are only printed. Navigation below still runs, so the
                    // screen can open without freshly stored field data.
                    e.printStackTrace();
                }
                navigate(deviceType);
            }
        }, handleApiError());
    }

    private void navigate(String deviceType) {
        // For example, "smart-meter" calls displayAddSmartMeterFragment. An unlisted type such as
        // "battery" matches no case and leaves the view unchanged.
        switch (deviceType) {
            case "inverter": {
                mView.displayAddInverterFragment();
                break;
            }
            case "device": {
                mView.displayAddDeviceFragment();
                break;
            }
            case "smart-meter": {
                mView.displayAddSmartMeterFragment();
                break;
            }
        }
    }
}
