/*
 * Builds the presenters behind the login, login-fragment, forgot-password, reset-password and
 * splash screens, each exposed through its contract's Actions interface. None of the methods
 * carries a scope annotation, so every injection creates a new presenter. The UserInteractor they
 * receive comes from the graph, where InteractorModule marks it @Singleton. The Application and
 * PreferenceHelper parameters are likewise resolved by Dagger from other bindings.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.login.LoginContract;
import com.fenlerel.solarmangerenduser.ui.login.LoginPresenter;
import com.fenlerel.solarmangerenduser.ui.login.forgotpassword.ForgotPasswordContract;
import com.fenlerel.solarmangerenduser.ui.login.forgotpassword.ForgotPasswordPresenter;
import com.fenlerel.solarmangerenduser.ui.login.loginfragment.LoginFragmentContract;
import com.fenlerel.solarmangerenduser.ui.login.loginfragment.LoginFragmentPresenter;
import com.fenlerel.solarmangerenduser.ui.login.resetpassword.ResetPasswordContract;
import com.fenlerel.solarmangerenduser.ui.login.resetpassword.ResetPasswordPresenter;
import com.fenlerel.solarmangerenduser.ui.splash.SplashContract;
import com.fenlerel.solarmangerenduser.ui.splash.SplashPresenter;

import dagger.Provides;

@dagger.Module
public class LoginModule {

    /**
     * The diamond lets Java infer LoginPresenter's type argument from the LoginContract.Actions
     * return type.
     */
    @Provides
    LoginContract.Actions provideLoginActions(Application application,
                                              PreferenceHelper helper, UserInteractor userInteractor) {
        return new LoginPresenter<>(application, helper, userInteractor);
    }

    @Provides
    LoginFragmentContract.Actions provideLoginFragmentActions(Application application,
                                                              PreferenceHelper helper, UserInteractor userInteractor) {
        return new LoginFragmentPresenter(application, helper, userInteractor);
    }

    /**
     * Same three inputs as the login presenters: Application, preference helper and the user
     * interactor.
     */
    @Provides
    ForgotPasswordContract.Actions provideForgotPasswordActions(Application application,
                                                                PreferenceHelper helper, UserInteractor userInteractor) {
        return new ForgotPasswordPresenter(application, helper, userInteractor);
    }

    /**
     * The reset-password presenter is the only one built here without a UserInteractor. It
     * receives just the Application and the preference helper.
     */
    @Provides
    ResetPasswordContract.Actions provideResetPasswordActions(Application application,
                                                              PreferenceHelper helper) {
        return new ResetPasswordPresenter(application, helper);
    }

    /**
     * The splash presenter gets the same three inputs as the login presenters.
     */
    @Provides
    SplashContract.Actions provideSplashActions(Application application,
                                                PreferenceHelper helper,
                                                UserInteractor userInteractor) {
        return new SplashPresenter(application, helper, userInteractor);
    }
}
