/*
 * Loads sensor entries from the sensors interactor and reduces them to distinct types in
 * first-seen order. It translates each type into the user's language and hands the list to the
 * view if it is still attached. It also maps a type value to its translation key through the
 * locale interactor, and load errors go to the handler from handleApiError.
 */
package com.fenlerel.solarmangerenduser.ui.addsensor.devicetype;

import android.content.Context;

import com.fenlerel.solarmangerenduser.data.actions.Next;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.MobileLocaleInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;
import com.fenlerel.solarmangerenduser.data.model.local.Sensor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class DeviceTypePresenter extends BasePresenter<DeviceTypeContract.View>
        implements DeviceTypeContract.Actions {

    private SensorsInteractor sensorsInteractor;
    private MobileLocaleInteractor mobileLocaleInteractor;

    public DeviceTypePresenter(Context context, PreferenceHelper preferenceHelper,
                               SensorsInteractor sensorsInteractor, MobileLocaleInteractor mobileLocaleInteractor) {
        super(context, preferenceHelper);
        this.sensorsInteractor = sensorsInteractor;
        this.mobileLocaleInteractor = mobileLocaleInteractor;

    }


    @Override
    public void loadDeviceTypes() {
        sensorsInteractor.getDevicesTypes(new Next<List<Sensor>>() {
            @Override
            public void onNext(List<Sensor> list) {
                if (isViewAttached()) {
                    // A view that detaches before the response arrives receives nothing.
                    mView.displayDeviceTypes(translateDeviceTypes(list));
                }
            }
        }, handleApiError());
    }

    @Override
    public String getTranslationKey(String deviceType) {
        // The lookup uses the current userLanguage() on each call.
        return mobileLocaleInteractor.getKeyValueForSensorType(deviceType, userLanguage());
    }

    private List<String> formDeviceTypes(List<Sensor> sensors) {
        List<String> types = new ArrayList<>();
        for (Sensor sensor : sensors) {
            // The contains check keeps only the first occurrence of each type; for example, types
            // [A, B, A, C] give [A, B, C].
            if (!types.contains(sensor.type())) {
                types.add(sensor.type());
            }
        }
        return types;
    }

    private List<String> translateDeviceTypes(List<Sensor> sensors) {
        List<String> deviceTypes = formDeviceTypes(sensors);
        List<String> translatedDeviceTypes = new ArrayList<>();
        // Translation keeps the order and count of the distinct types, so two types that translate
        // to the same text both stay in the list.
        for (String deviceType : deviceTypes) {
            translatedDeviceTypes.add(mobileLocaleInteractor.getTranslationForSensorType(deviceType, userLanguage()));
        }
        return translatedDeviceTypes;
    }
}
