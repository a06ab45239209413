/*
 * Builds each interactor the app uses by pairing its interface with an implementation class.
 * Dagger resolves the Context, use cases, providers and preference helper that each method lists
 * as parameters from the rest of the object graph. Every method is marked @Singleton, so a
 * component with that scope creates each interactor once and hands out the same instance
 * afterwards. The sensors interactor depends on the tag and mobile-locale interactors declared
 * here, so asking for it first causes those two to be built. The device-fields interactor needs
 * nothing and is built on its own.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.content.Context;

import com.fenlerel.solarmangerenduser.data.interactor.implementation.DeviceFieldsInteractorImpl;
import com.fenlerel.solarmangerenduser.data.interactor.implementation.MobileLocaleInteractorImpl;
import com.fenlerel.solarmangerenduser.data.interactor.implementation.SensorsInteractorImpl;
import com.fenlerel.solarmangerenduser.data.interactor.implementation.TagInteractorImpl;
import com.fenlerel.solarmangerenduser.data.interactor.implementation.UserInteractorImpl;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.DeviceFieldsInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.MobileLocaleInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.TagInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.data.provider.RealtimeDataProvider;
import com.fenlerel.solarmangerenduser.data.provider.TagProvider;
import com.fenlerel.solarmangerenduser.data.usecase.SensorsAPIUC;
import com.fenlerel.solarmangerenduser.data.usecase.UserApiUC;
import com.fenlerel.solarmangerenduser.data.usecase.UserLocalUC;
import com.fenlerel.solarmangerenduser.data.usecase.helper.SensorEnergyTodayUpdate;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class InteractorModule {

    /**
     * Combines the remote and local user use cases with the sensor API use case and the
     * today-energy helper. The Context received is whatever the graph binds for Context, passed
     * through unchanged to UserInteractorImpl.
     */
    @Provides
    @Singleton
    UserInteractor provideUserInteractor(Context appContext, UserApiUC userRemote, UserLocalUC userLocal,
                                         PreferenceHelper preferenceHelper,
                                         SensorsAPIUC sensorsRemote, SensorEnergyTodayUpdate sensorEnergyTodayUpdate) {
        return new UserInteractorImpl(appContext, userRemote, userLocal, preferenceHelper,
                sensorsRemote, sensorEnergyTodayUpdate);
    }

    /**
     * The tag interactor receives the same SensorsAPIUC binding as the user and sensors
     * interactors. Whether that is one shared object depends on how SensorsAPIUC itself is bound.
     */
    @Provides
    @Singleton
    TagInteractor provideTagInteractor(Context appContext, TagProvider tagProvider, SensorsAPIUC sensorsRemote) {
        return new TagInteractorImpl(appContext, tagProvider, sensorsRemote);
    }

    /**
     * Wraps only the local user use case and has no remote dependency.
     */
    @Provides
    @Singleton
    MobileLocaleInteractor provideMobileLocaleInteractor(UserLocalUC userLocal) {
        return new MobileLocaleInteractorImpl(userLocal);
    }

    @Provides
    @Singleton
    SensorsInteractor provideSensorsInteractor(Context appContext, SensorsAPIUC sensorsRemote, UserLocalUC userLocal,
                                               TagInteractor tagInteractor, SensorEnergyTodayUpdate sensorEnergyTodayUpdate,
                                               RealtimeDataProvider realtimeDataProvider,
                                               MobileLocaleInteractor mobileLocaleInteractor) {
        return new SensorsInteractorImpl(appContext, sensorsRemote, userLocal, tagInteractor,
                sensorEnergyTodayUpdate, realtimeDataProvider, mobileLocaleInteractor);
    }

    /**
     * Has no parameters, so building it never pulls any other binding into existence.
     */
    @Provides
    @Singleton
    DeviceFieldsInteractor provideDeviceFieldsInteractor() {
        return new DeviceFieldsInteractorImpl();
    }
}
