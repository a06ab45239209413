/*
 * Members injection for the splash screen, the login Activity and its login, forgot-password and
 * reset-password fragments, using LoginModule and the parent graph.
 */
package com.fenlerel.solarmangerenduser.di.component;

import com.fenlerel.solarmangerenduser.di.module.LoginModule;
import com.fenlerel.solarmangerenduser.ui.login.LoginActivity;
import com.fenlerel.solarmangerenduser.ui.login.forgotpassword.ForgotPasswordFragment;
import com.fenlerel.solarmangerenduser.ui.login.loginfragment.LoginFragment;
import com.fenlerel.solarmangerenduser.ui.login.resetpassword.ResetPasswordFragment;
import com.fenlerel.solarmangerenduser.ui.splash.SplashActivity;

import dagger.Subcomponent;

@Subcomponent(modules = {LoginModule.class})
public interface LoginComponent {

  // SplashActivity goes through this login graph, so whatever it injects must be bound in
  // LoginModule or in AppComponent.
  void inject(SplashActivity splashActivity);

  void inject(LoginActivity loginActivity);

  void inject(LoginFragment loginFragment);

  void inject(ForgotPasswordFragment forgotPasswordFragment);

  void inject(ResetPasswordFragment resetPasswordFragment);

}
