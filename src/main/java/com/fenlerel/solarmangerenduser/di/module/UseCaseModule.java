/*
 * Binds the use-case layer as @Singleton objects built from network helpers, preferences and other
 * bindings. Dependencies chain inside the module: the SensorsAPIUC made here is the one handed to
 * provideSensorEnergyTodayUpdate. Within a singleton-scoped component, both therefore share one
 * SensorsAPIUC instance.
 */
package com.fenlerel.solarmangerenduser.di.module;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.TagInteractor;
import com.fenlerel.solarmangerenduser.data.network.TokenInterceptor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.data.usecase.SensorsAPIUC;
import com.fenlerel.solarmangerenduser.data.usecase.UserApiUC;
import com.fenlerel.solarmangerenduser.data.usecase.UserLocalUC;
import com.fenlerel.solarmangerenduser.data.usecase.helper.SensorEnergyTodayUpdate;
import com.fenlerel.solarmangerenduser.data.usecase.helper.SensorTypeConverterNew;
import com.fenlerel.solarmangerenduser.utils.RetrofitProviderFactory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class UseCaseModule {

    /**
     * UserApiUC receives the TokenInterceptor binding alongside the Retrofit factory and
     * preferences, so it works with the same interceptor type that the REST client factory uses.
     */
    @Provides
    @Singleton
    UserApiUC providesUserApiUC(RetrofitProviderFactory retrofitProviderFactory, PreferenceHelper preferenceHelper, TokenInterceptor tokenInterceptor) {
        return new UserApiUC(retrofitProviderFactory, preferenceHelper,tokenInterceptor);
    }
    @Provides
    @Singleton
    UserLocalUC provideUserLocalUC() {
        return new UserLocalUC();
    }

    @Provides
    @Singleton
    SensorsAPIUC provideSensorsAPIUC(RetrofitProviderFactory retrofitProviderFactory) {
        return new SensorsAPIUC(retrofitProviderFactory);
    }

    /**
     * The SensorsAPIUC argument is resolved from the binding above, so that object is built first
     * and its scoped instance is reused here.
     */
    @Provides
    @Singleton
    SensorEnergyTodayUpdate provideSensorEnergyTodayUpdate(SensorsAPIUC useCase) {
        return new SensorEnergyTodayUpdate(useCase);
    }

    /**
     * The binding is registered under SensorTypeConverterNew, so consumers must request that type
     * even though the method name drops the suffix.
     */
    @Provides
    @Singleton
    SensorTypeConverterNew provideSensorTypeConverter(TagInteractor tagInteractor) {
        return new SensorTypeConverterNew(tagInteractor);
    }
}
