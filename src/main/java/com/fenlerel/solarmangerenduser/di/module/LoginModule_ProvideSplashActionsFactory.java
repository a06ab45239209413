/*
 * Supplies SplashContract.Actions by handing an Application, a PreferenceHelper and a
 * UserInteractor to LoginModule.provideSplashActions. The three providers are held from
 * construction and resolved only when get() runs, so building the factory creates no dependency.
 * create() and the public constructor produce the same factory. The static provideSplashActions
 * lets a caller that already holds the three values skip the providers.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.splash.SplashContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideSplashActionsFactory implements Factory<SplashContract.Actions> {
  private final LoginModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public LoginModule_ProvideSplashActionsFactory(LoginModule module,
      Provider<Application> applicationProvider, Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public SplashContract.Actions get() {
    // Dependencies are resolved in parameter order each time get() runs. Nothing is cached here,
    // so two calls mean two module invocations.
    return provideSplashActions(module, applicationProvider.get(), preferenceHelperProvider.get(), userInteractorProvider.get());
  }

  public static LoginModule_ProvideSplashActionsFactory create(LoginModule module,
      Provider<Application> applicationProvider, Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new LoginModule_ProvideSplashActionsFactory(module, applicationProvider, preferenceHelperProvider, userInteractorProvider);
  }

  public static SplashContract.Actions provideSplashActions(LoginModule instance,
      Application application, PreferenceHelper preferenceHelper, UserInteractor userInteractor) {
    // A null from the module surfaces here as a NullPointerException carrying the given message,
    // so a missing presenter fails at provision time.
    return Preconditions.checkNotNull(instance.provideSplashActions(application, preferenceHelper, userInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
