/*
 * Supplies the presenter, the Actions side of each contract, for five add-device screens: the
 * add-device Activity, the device-type picker, the generic add-device fragment, and the inverter
 * and smart-meter forms. Each method takes its collaborators as parameters, which Dagger resolves
 * from AddSensorComponent and its parent graph. It passes them unchanged to the presenter
 * constructor. None of the methods carries a scope, so Dagger calls them again for every injection
 * and each screen instance gets its own new presenter.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.DeviceFieldsInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.MobileLocaleInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.TagInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.addsensor.AddDeviceContract;
import com.fenlerel.solarmangerenduser.ui.addsensor.AddDevicePresenter;
import com.fenlerel.solarmangerenduser.ui.addsensor.adddevicefragment.AddDeviceFragmentContract;
import com.fenlerel.solarmangerenduser.ui.addsensor.adddevicefragment.AddDeviceFragmentPresenter;
import com.fenlerel.solarmangerenduser.ui.addsensor.addinverter.AddInverterContract;
import com.fenlerel.solarmangerenduser.ui.addsensor.addinverter.AddInverterPresenter;
import com.fenlerel.solarmangerenduser.ui.addsensor.addsmartmeter.AddSmartMeterContract;
import com.fenlerel.solarmangerenduser.ui.addsensor.addsmartmeter.AddSmartMeterPresenter;
import com.fenlerel.solarmangerenduser.ui.addsensor.devicetype.DeviceTypeContract;
import com.fenlerel.solarmangerenduser.ui.addsensor.devicetype.DeviceTypePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class AddSensorModule {

    /**
     * Takes four dependencies, the same count as the device-type provider, but with
     * DeviceFieldsInteractor where that one has MobileLocaleInteractor.
     */
    @Provides
    AddDeviceContract.Actions provideAddDeviceActions(Application application,
            PreferenceHelper preferenceHelper,
            SensorsInteractor sensorInteractor,
            DeviceFieldsInteractor deviceFieldsInteractor) {

        return new AddDevicePresenter(
                application,
                preferenceHelper,
                sensorInteractor,
                deviceFieldsInteractor
        );
    }

    /**
     * Differs from the add-device provider only by taking MobileLocaleInteractor in place of
     * DeviceFieldsInteractor; the form providers below receive the locale interactor too.
     */
    @Provides
    DeviceTypeContract.Actions provideDeviceTypeActions(Application application,
            PreferenceHelper preferenceHelper,
            SensorsInteractor sensorsInteractor,
            MobileLocaleInteractor mobileLocaleInteractor) {

        return new DeviceTypePresenter(
                application,
                preferenceHelper,
                sensorsInteractor,
                mobileLocaleInteractor
        );
    }

    /**
     * Receives all seven dependencies. Here MobileLocaleInteractor comes before TagInteractor, the
     * reverse of the inverter and smart-meter providers, and the matching factory keeps this
     * order.
     */
    @Provides
    AddDeviceFragmentContract.Actions provideAddDeviceFragmentActions(Application application,
            PreferenceHelper preferenceHelper,
            SensorsInteractor sensorsInteractor,
            DeviceFieldsInteractor deviceFieldsInteractor,
            UserInteractor userInteractor,
            MobileLocaleInteractor mobileLocaleInteractor, TagInteractor tagInteractor) {

        return new AddDeviceFragmentPresenter(
                application,
                preferenceHelper,
                sensorsInteractor,
                deviceFieldsInteractor,
                userInteractor,
                mobileLocaleInteractor, tagInteractor
        );
    }

    /**
     * The inverter and smart-meter providers take identical parameter lists and differ only in the
     * presenter class they build.
     */
    @Provides
    AddInverterContract.Actions provideAddInverterActions(Application application,
            PreferenceHelper preferenceHelper,
            SensorsInteractor sensorsInteractor,
            DeviceFieldsInteractor deviceFieldsInteractor,
            UserInteractor userInteractor,
            TagInteractor tagInteractor,
            MobileLocaleInteractor mobileLocaleInteractor) {

        return new AddInverterPresenter(
                application,
                preferenceHelper,
                sensorsInteractor,
                deviceFieldsInteractor,
                userInteractor,
                tagInteractor, mobileLocaleInteractor
        );
    }

    /**
     * Same inputs as the inverter provider, with tagInteractor before mobileLocaleInteractor in
     * both the signature and the AddSmartMeterPresenter call.
     */
    @Provides
    AddSmartMeterContract.Actions provideAddSmartMeterActions(Application application,
            PreferenceHelper preferenceHelper,
            SensorsInteractor sensorsInteractor,
            DeviceFieldsInteractor deviceFieldsInteractor,
            UserInteractor userInteractor,
            TagInteractor tagInteractor,
            MobileLocaleInteractor mobileLocaleInteractor) {

        return new AddSmartMeterPresenter(
                application,
                preferenceHelper,
                sensorsInteractor,
                deviceFieldsInteractor,
                userInteractor,
                tagInteractor, mobileLocaleInteractor
        );
    }
}
