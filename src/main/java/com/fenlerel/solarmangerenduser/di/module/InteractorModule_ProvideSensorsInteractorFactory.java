/*
 * Supplies SensorsInteractor by resolving seven dependencies from their providers and passing them
 * to InteractorModule.provideSensorsInteractor. The constructor and create() only store the
 * providers, so nothing is built until get() is called. That lets the factory be wired before its
 * dependencies exist. get() resolves every dependency each time it runs, then rejects a null
 * result from the module with an exception. Two of the dependencies, TagInteractor and
 * MobileLocaleInteractor, are themselves interactors, so one get() can set off the construction of
 * further object chains.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.content.Context;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.MobileLocaleInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.TagInteractor;
import com.fenlerel.solarmangerenduser.data.provider.RealtimeDataProvider;
import com.fenlerel.solarmangerenduser.data.usecase.SensorsAPIUC;
import com.fenlerel.solarmangerenduser.data.usecase.UserLocalUC;
import com.fenlerel.solarmangerenduser.data.usecase.helper.SensorEnergyTodayUpdate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideSensorsInteractorFactory
        implements Factory<SensorsInteractor> {
    /**
     * The module instance whose provideSensorsInteractor method does the actual construction.
     */
    private final InteractorModule module;

    private final Provider<Context> contextProvider;

    private final Provider<SensorsAPIUC> sensorsAPIUCProvider;

    private final Provider<UserLocalUC> userLocalUCProvider;

    /**
     * Resolving this may build a TagInteractor, and with it that interactor's own Context,
     * TagProvider and SensorsAPIUC dependencies.
     */
    private final Provider<TagInteractor> tagInteractorProvider;

    private final Provider<SensorEnergyTodayUpdate> sensorEnergyTodayUpdateProvider;

    /**
     * Unlike its neighbours, this field has no Provider suffix, but it still holds a
     * Provider<RealtimeDataProvider> rather than the provider object itself.
     */
    private final Provider<RealtimeDataProvider> realtimeDataProvider;

    private final Provider<MobileLocaleInteractor> mobileLocaleInteractorProvider;

    /**
     * Only stores references and calls no provider, so constructing this factory has no side
     * effects on the graph.
     */
    public InteractorModule_ProvideSensorsInteractorFactory(
            InteractorModule module,
            Provider<Context> contextProvider,
            Provider<SensorsAPIUC> sensorsAPIUCProvider,
            Provider<UserLocalUC> userLocalUCProvider,
            Provider<TagInteractor> tagInteractorProvider,
            Provider<SensorEnergyTodayUpdate> sensorEnergyTodayUpdateProvider,
            Provider<RealtimeDataProvider> realtimeDataProvider,
            Provider<MobileLocaleInteractor> mobileLocaleInteractorProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.sensorsAPIUCProvider = sensorsAPIUCProvider;
        this.userLocalUCProvider = userLocalUCProvider;
        this.tagInteractorProvider = tagInteractorProvider;
        this.sensorEnergyTodayUpdateProvider = sensorEnergyTodayUpdateProvider;
        this.realtimeDataProvider = realtimeDataProvider;
        this.mobileLocaleInteractorProvider = mobileLocaleInteractorProvider;
    }

    @Override
    public SensorsInteractor get() {
        // Java evaluates the arguments left to right, so the dependencies are built in parameter
        // order. Context comes first and the mobile-locale interactor last. If any provider
        // throws, the later ones are not called and no interactor is built.
        return provideSensorsInteractor(
                module,
                contextProvider.get(),
                sensorsAPIUCProvider.get(),
                userLocalUCProvider.get(),
                tagInteractorProvider.get(),
                sensorEnergyTodayUpdateProvider.get(),
                realtimeDataProvider.get(),
                mobileLocaleInteractorProvider.get());
    }

    /**
     * Same as the constructor. It exists so callers can obtain the factory through a static
     * method.
     */
    public static InteractorModule_ProvideSensorsInteractorFactory create(
            InteractorModule module,
            Provider<Context> contextProvider,
            Provider<SensorsAPIUC> sensorsAPIUCProvider,
            Provider<UserLocalUC> userLocalUCProvider,
            Provider<TagInteractor> tagInteractorProvider,
            Provider<SensorEnergyTodayUpdate> sensorEnergyTodayUpdateProvider,
            Provider<RealtimeDataProvider> realtimeDataProvider,
            Provider<MobileLocaleInteractor> mobileLocaleInteractorProvider) {
        return new InteractorModule_ProvideSensorsInteractorFactory(
                module,
                contextProvider,
                sensorsAPIUCProvider,
                userLocalUCProvider,
                tagInteractorProvider,
                sensorEnergyTodayUpdateProvider,
                realtimeDataProvider,
                mobileLocaleInteractorProvider);
    }

    /**
     * Static so callers holding already-built dependencies can skip the providers. The arguments
     * must follow the module method's parameter order exactly, since several share no type that
     * would catch a swap at runtime.
     */
    public static SensorsInteractor provideSensorsInteractor(
            InteractorModule instance,
            Context appContext,
            SensorsAPIUC sensorsRemote,
            UserLocalUC userLocal,
            TagInteractor tagInteractor,
            SensorEnergyTodayUpdate sensorEnergyTodayUpdate,
            RealtimeDataProvider realtimeDataProvider,
            MobileLocaleInteractor mobileLocaleInteractor) {
        // Throws NullPointerException with this message if the module method returns null, so a
        // null interactor is never injected.
        return Preconditions.checkNotNull(
                instance.provideSensorsInteractor(
                        appContext,
                        sensorsRemote,
                        userLocal,
                        tagInteractor,
                        sensorEnergyTodayUpdate,
                        realtimeDataProvider,
                        mobileLocaleInteractor),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
