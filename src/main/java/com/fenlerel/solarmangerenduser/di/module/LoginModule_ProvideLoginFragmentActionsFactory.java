/*
 * Supplies LoginFragmentContract.Actions by resolving the Application, PreferenceHelper and
 * UserInteractor and passing them to LoginModule.provideLoginFragmentActions. The providers are
 * held from construction and called only in get(). No instance is cached here, and the module
 * method carries no scope, so each get() yields a new LoginFragmentPresenter. A null module result
 * is turned into an exception.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.login.loginfragment.LoginFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginFragmentActionsFactory
        implements Factory<LoginFragmentContract.Actions> {
    /**
     * The module whose provideLoginFragmentActions method constructs the presenter.
     */
    private final LoginModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<PreferenceHelper> preferenceHelperProvider;

    /**
     * Resolving this supplies the UserInteractor binding. Its first use may build the interactor
     * together with its own use-case dependencies.
     */
    private final Provider<UserInteractor> userInteractorProvider;

    /**
     * Only stores the providers, so it can be constructed before any of the three dependencies is
     * available.
     */
    public LoginModule_ProvideLoginFragmentActionsFactory(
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
    public LoginFragmentContract.Actions get() {
        // The arguments are resolved left to right. A provider that throws prevents the remaining
        // ones from being called and no presenter is created.
        return provideLoginFragmentActions(
                module,
                applicationProvider.get(),
                preferenceHelperProvider.get(),
                userInteractorProvider.get());
    }

    /**
     * Static counterpart of the constructor with identical arguments.
     */
    public static LoginModule_ProvideLoginFragmentActionsFactory create(
            LoginModule module,
            Provider<Application> applicationProvider,
            Provider<PreferenceHelper> preferenceHelperProvider,
            Provider<UserInteractor> userInteractorProvider) {
        return new LoginModule_ProvideLoginFragmentActionsFactory(
                module, applicationProvider, preferenceHelperProvider, userInteractorProvider);
    }

    /**
     * Static form for callers that already hold the dependencies. A null from the module raises
     * NullPointerException with the message below, so no null presenter is injected.
     */
    public static LoginFragmentContract.Actions provideLoginFragmentActions(
            LoginModule instance,
            Application application,
            PreferenceHelper helper,
            UserInteractor userInteractor) {
        return Preconditions.checkNotNull(
                instance.provideLoginFragmentActions(application, helper, userInteractor),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
