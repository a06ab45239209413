/*
 * Supplies LoginContract.Actions by resolving the Application, PreferenceHelper and UserInteractor
 * from their providers and passing them to LoginModule.provideLoginActions. Only provider
 * references are kept, so nothing is built at construction time. Each get() returns a new
 * LoginPresenter, since neither the module method nor this class caches one. A null module result
 * is rejected with an exception.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.login.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginActionsFactory
        implements Factory<LoginContract.Actions> {
    /**
     * The module whose provideLoginActions method constructs LoginPresenter.
     */
    private final LoginModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<PreferenceHelper> preferenceHelperProvider;

    private final Provider<UserInteractor> userInteractorProvider;

    /**
     * Keeps the providers without calling them, so creating this factory is free of side effects
     * on the graph.
     */
    public LoginModule_ProvideLoginActionsFactory(
            LoginModule module,
            Provider<Application> applicationProvider,
            Provider<PreferenceHelper> preferenceHelperProvider,
            Provider<UserInteractor> userInteractorProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.preferenceHelperProvider = preferenceHelperProvider;
        this.userInteractorProvider = userInteractorProvider;
    }

    @Override
    public LoginContract.Actions get() {
        // The providers are called in parameter order. The user interactor comes last, so it is
        // built only if the Application and preference helper resolve without error.
        return provideLoginActions(
                module,
                applicationProvider.get(),
                preferenceHelperProvider.get(),
                userInteractorProvider.get());
    }

    /**
     * Static counterpart of the constructor.
     */
    public static LoginModule_ProvideLoginActionsFactory create(
            LoginModule module,
            Provider<Application> applicationProvider,
            Provider<PreferenceHelper> preferenceHelperProvider,
            Provider<UserInteractor> userInteractorProvider) {
        return new LoginModule_ProvideLoginActionsFactory(
                module, applicationProvider, preferenceHelperProvider, userInteractorProvider);
    }

    /**
     * Lets callers with already-resolved dependencies skip the providers. checkNotNull throws
     * NullPointerException with the message below if the module returns null.
     */
    public static LoginContract.Actions provideLoginActions(
            LoginModule instance, Application application, PreferenceHelper helper, UserInteractor userInteractor) {
        return Preconditions.checkNotNull(
                instance.provideLoginActions(application, helper, userInteractor),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
