/*
 * Supplies ForgotPasswordContract.Actions by resolving the Application, PreferenceHelper and
 * UserInteractor from their providers and passing them to
 * LoginModule.provideForgotPasswordActions. The providers are stored at construction and called
 * only inside get(). Because the module method is unscoped and this class keeps no cached value,
 * every get() produces a new presenter. A null from the module is rejected with an exception.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.login.forgotpassword.ForgotPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideForgotPasswordActionsFactory
        implements Factory<ForgotPasswordContract.Actions> {
    /**
     * The module whose provideForgotPasswordActions method builds the presenter.
     */
    private final LoginModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<PreferenceHelper> preferenceHelperProvider;

    /**
     * Resolving this yields the UserInteractor binding, which may itself trigger construction of
     * the interactor and its dependencies on first use.
     */
    private final Provider<UserInteractor> userInteractorProvider;

    /**
     * Stores the providers without calling them, so no dependency is created until get().
     */
    public LoginModule_ProvideForgotPasswordActionsFactory(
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
    public ForgotPasswordContract.Actions get() {
        // Dependencies are fetched left to right: Application, preference helper, then user
        // interactor. Any provider that throws stops the later ones from running.
        return provideForgotPasswordActions(
                module,
                applicationProvider.get(),
                preferenceHelperProvider.get(),
                userInteractorProvider.get());
    }

    /**
     * Static counterpart of the constructor with the same arguments in the same order.
     */
    public static LoginModule_ProvideForgotPasswordActionsFactory create(
            LoginModule module,
            Provider<Application> applicationProvider,
            Provider<PreferenceHelper> preferenceHelperProvider,
            Provider<UserInteractor> userInteractorProvider) {
        return new LoginModule_ProvideForgotPasswordActionsFactory(
                module, applicationProvider, preferenceHelperProvider, userInteractorProvider);
    }

    /**
     * Static form for callers that already hold the three dependencies. A null from the module
     * becomes a NullPointerException with the message below.
     */
    public static ForgotPasswordContract.Actions provideForgotPasswordActions(
            LoginModule instance,
            Application application,
            PreferenceHelper helper,
            UserInteractor userInteractor) {
        return Preconditions.checkNotNull(
                instance.provideForgotPasswordActions(application, helper, userInteractor),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
