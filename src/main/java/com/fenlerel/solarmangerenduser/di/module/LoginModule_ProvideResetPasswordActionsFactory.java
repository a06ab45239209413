/*
 * Supplies ResetPasswordContract.Actions to Dagger by delegating to
 * LoginModule.provideResetPasswordActions. The constructor only stores the module and two
 * providers. Each get() pulls an Application and a PreferenceHelper from those providers and
 * passes them to the static helper, which rejects a null result.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.login.resetpassword.ResetPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideResetPasswordActionsFactory implements Factory<ResetPasswordContract.Actions> {
  private final LoginModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public LoginModule_ProvideResetPasswordActionsFactory(LoginModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public ResetPasswordContract.Actions get() {
    // Both providers are queried on every get() call, so the scoping of their own bindings decides
    // whether instances are reused; this factory caches nothing itself.
    return provideResetPasswordActions(module, applicationProvider.get(), preferenceHelperProvider.get());
  }

  public static LoginModule_ProvideResetPasswordActionsFactory create(LoginModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new LoginModule_ProvideResetPasswordActionsFactory(module, applicationProvider, preferenceHelperProvider);
  }

  public static ResetPasswordContract.Actions provideResetPasswordActions(LoginModule instance,
      Application application, PreferenceHelper preferenceHelper) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of letting null reach an injection site.
    return Preconditions.checkNotNull(instance.provideResetPasswordActions(application, preferenceHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
