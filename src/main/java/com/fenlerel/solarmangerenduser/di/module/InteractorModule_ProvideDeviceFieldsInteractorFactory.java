/*
 * Supplies DeviceFieldsInteractor to Dagger by calling the module's provide method and rejecting a
 * null result. get() keeps no cached instance, so each call builds a fresh
 * DeviceFieldsInteractorImpl; it holds only the module reference.
 */
package com.fenlerel.solarmangerenduser.di.module;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.DeviceFieldsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorModule_ProvideDeviceFieldsInteractorFactory
        implements Factory<DeviceFieldsInteractor> {
    private final InteractorModule module;

    public InteractorModule_ProvideDeviceFieldsInteractorFactory(InteractorModule module) {
        this.module = module;
    }

    @Override
    public DeviceFieldsInteractor get() {
        return provideDeviceFieldsInteractor(module);
    }

    public static InteractorModule_ProvideDeviceFieldsInteractorFactory create(
            InteractorModule module) {
        return new InteractorModule_ProvideDeviceFieldsInteractorFactory(module);
    }

    /**
     * Static so callers can run it without a factory object. checkNotNull throws a
     * NullPointerException carrying the message below if the module returns null.
     */
    public static DeviceFieldsInteractor provideDeviceFieldsInteractor(InteractorModule instance) {
        return Preconditions.checkNotNull(
                instance.provideDeviceFieldsInteractor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
