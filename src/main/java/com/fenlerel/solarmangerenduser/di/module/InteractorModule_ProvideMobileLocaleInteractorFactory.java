/*
 * Supplies MobileLocaleInteractor by fetching UserLocalUC from its provider and passing it to
 * InteractorModule.provideMobileLocaleInteractor. Nothing is resolved when the factory is
 * constructed; the use case is requested only when get() runs. A null result from the module is
 * turned into an exception instead of being injected.
 */
package com.fenlerel.solarmangerenduser.di.module;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.MobileLocaleInteractor;
import com.fenlerel.solarmangerenduser.data.usecase.UserLocalUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideMobileLocaleInteractorFactory
        implements Factory<MobileLocaleInteractor> {
    private final InteractorModule module;

    /**
     * Holding a Provider instead of the use case itself defers building UserLocalUC until get() is
     * called.
     */
    private final Provider<UserLocalUC> userLocalUCProvider;

    public InteractorModule_ProvideMobileLocaleInteractorFactory(
            InteractorModule module, Provider<UserLocalUC> userLocalUCProvider) {
        this.module = module;
        this.userLocalUCProvider = userLocalUCProvider;
    }

    @Override
    public MobileLocaleInteractor get() {
        // Each call asks the provider again. Whether it returns the same UserLocalUC depends on
        // that binding's own scope, not on this factory.
        return provideMobileLocaleInteractor(module, userLocalUCProvider.get());
    }

    public static InteractorModule_ProvideMobileLocaleInteractorFactory create(
            InteractorModule module, Provider<UserLocalUC> userLocalUCProvider) {
        return new InteractorModule_ProvideMobileLocaleInteractorFactory(
                module, userLocalUCProvider);
    }

    /**
     * Static entry point taking an already-resolved UserLocalUC, so callers that hold the instance
     * can skip the provider. A null from the module raises NullPointerException with the message
     * below.
     */
    public static MobileLocaleInteractor provideMobileLocaleInteractor(
            InteractorModule instance, UserLocalUC userLocalUC) {
        return Preconditions.checkNotNull(
                instance.provideMobileLocaleInteractor(userLocalUC),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
