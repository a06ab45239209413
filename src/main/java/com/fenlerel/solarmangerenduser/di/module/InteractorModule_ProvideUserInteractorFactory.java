/*
 * Supplies UserInteractor by resolving six dependencies and passing them to
 * InteractorModule.provideUserInteractor. These are the Context, the remote and local user use
 * cases, the preference helper, the sensor API use case and the today-energy helper. The
 * constructor and create() only keep the providers. Every get() asks each provider again in
 * parameter order and then calls the module. A null from the module is turned into a
 * NullPointerException instead of reaching the injection site.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.content.Context;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.data.usecase.SensorsAPIUC;
import com.fenlerel.solarmangerenduser.data.usecase.UserApiUC;
import com.fenlerel.solarmangerenduser.data.usecase.UserLocalUC;
import com.fenlerel.solarmangerenduser.data.usecase.helper.SensorEnergyTodayUpdate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideUserInteractorFactory
        implements Factory<UserInteractor> {
    /**
     * The module whose provideUserInteractor method constructs the interactor.
     */
    private final InteractorModule module;

    /**
     * Each field is a Provider and not the dependency itself, so building this factory does not
     * force any of the six bindings to be created.
     */
    private final Provider<Context> contextProvider;

    private final Provider<UserApiUC> userApiUCProvider;

    private final Provider<UserLocalUC> userLocalUCProvider;

    private final Provider<PreferenceHelper> preferenceHelperProvider;

    private final Provider<SensorsAPIUC> sensorsAPIUCProvider;

    private final Provider<SensorEnergyTodayUpdate> sensorEnergyTodayUpdateProvider;

    /**
     * Stores the providers without calling them. That makes it valid to create this factory before
     * its dependencies can be built.
     */
    public InteractorModule_ProvideUserInteractorFactory(
            InteractorModule module,
            Provider<Context> contextProvider,
            Provider<UserApiUC> userApiUCProvider,
            Provider<UserLocalUC> userLocalUCProvider,
            Provider<PreferenceHelper> preferenceHelperProvider,
            Provider<SensorsAPIUC> sensorsAPIUCProvider,
            Provider<SensorEnergyTodayUpdate> sensorEnergyTodayUpdateProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.userApiUCProvider = userApiUCProvider;
        this.userLocalUCProvider = userLocalUCProvider;
        this.preferenceHelperProvider = preferenceHelperProvider;
        this.sensorsAPIUCProvider = sensorsAPIUCProvider;
        this.sensorEnergyTodayUpdateProvider = sensorEnergyTodayUpdateProvider;
    }

    @Override
    public UserInteractor get() {
        // The provider calls run left to right, in the same order as the module method's
        // parameters. The user API use case is therefore resolved before the local one, and the
        // today-energy helper last.
        return provideUserInteractor(
                module,
                contextProvider.get(),
                userApiUCProvider.get(),
                userLocalUCProvider.get(),
                preferenceHelperProvider.get(),
                sensorsAPIUCProvider.get(),
                sensorEnergyTodayUpdateProvider.get());
    }

    /**
     * Static counterpart of the constructor with the identical parameter list.
     */
    public static InteractorModule_ProvideUserInteractorFactory create(
            InteractorModule module,
            Provider<Context> contextProvider,
            Provider<UserApiUC> userApiUCProvider,
            Provider<UserLocalUC> userLocalUCProvider,
            Provider<PreferenceHelper> preferenceHelperProvider,
            Provider<SensorsAPIUC> sensorsAPIUCProvider,
            Provider<SensorEnergyTodayUpdate> sensorEnergyTodayUpdateProvider) {
        return new InteractorModule_ProvideUserInteractorFactory(
                module,
                contextProvider,
                userApiUCProvider,
                userLocalUCProvider,
                preferenceHelperProvider,
                sensorsAPIUCProvider,
                sensorEnergyTodayUpdateProvider);
    }

    /**
     * Lets callers that already hold all six dependencies skip the providers. Argument order must
     * match the module method, because both user use cases and both API use cases sit next to each
     * other.
     */
    public static UserInteractor provideUserInteractor(
            InteractorModule instance,
            Context appContext,
            UserApiUC userRemote,
            UserLocalUC userLocal,
            PreferenceHelper preferenceHelper,
            SensorsAPIUC sensorsRemote,
            SensorEnergyTodayUpdate sensorEnergyTodayUpdate) {
        // A null from the module causes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideUserInteractor(
                        appContext,
                        userRemote,
                        userLocal,
                        preferenceHelper,
                        sensorsRemote,
                        sensorEnergyTodayUpdate),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
