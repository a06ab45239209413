/*
 * Supplies TagInteractor by resolving a Context, a TagProvider and the sensor API use case from
 * their providers and passing them to InteractorModule.provideTagInteractor. Providers are stored
 * at construction and called only inside get(), so dependencies are fetched again on every
 * request. A null from the module is rejected with an exception.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.content.Context;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.TagInteractor;
import com.fenlerel.solarmangerenduser.data.provider.TagProvider;
import com.fenlerel.solarmangerenduser.data.usecase.SensorsAPIUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideTagInteractorFactory implements Factory<TagInteractor> {
    private final InteractorModule module;

    private final Provider<Context> appContextProvider;

    /**
     * Despite the name, this holds a Provider<TagProvider>; calling get() on it yields the
     * TagProvider handed to the module.
     */
    private final Provider<TagProvider> tagProvider;

    private final Provider<SensorsAPIUC> sensorsAPIUCProvider;

    public InteractorModule_ProvideTagInteractorFactory(
            InteractorModule module,
            Provider<Context> appContextProvider,
            Provider<TagProvider> tagProvider,
            Provider<SensorsAPIUC> sensorsAPIUCProvider) {
        this.module = module;
        this.appContextProvider = appContextProvider;
        this.tagProvider = tagProvider;
        this.sensorsAPIUCProvider = sensorsAPIUCProvider;
    }

    @Override
    public TagInteractor get() {
        // Arguments are resolved left to right: Context, then TagProvider, then SensorsAPIUC. A
        // failure in one stops the rest from being requested.
        return provideTagInteractor(
                module, appContextProvider.get(), tagProvider.get(), sensorsAPIUCProvider.get());
    }

    public static InteractorModule_ProvideTagInteractorFactory create(
            InteractorModule module,
            Provider<Context> appContextProvider,
            Provider<TagProvider> tagProvider,
            Provider<SensorsAPIUC> sensorsAPIUCProvider) {
        return new InteractorModule_ProvideTagInteractorFactory(
                module, appContextProvider, tagProvider, sensorsAPIUCProvider);
    }

    /**
     * Static variant for callers that already hold the three dependencies. checkNotNull turns a
     * null module result into a NullPointerException with the message below.
     */
    public static TagInteractor provideTagInteractor(
            InteractorModule instance,
            Context appContext,
            TagProvider tagProvider,
            SensorsAPIUC sensorsRemote) {
        return Preconditions.checkNotNull(
                instance.provideTagInteractor(appContext, tagProvider, sensorsRemote),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
