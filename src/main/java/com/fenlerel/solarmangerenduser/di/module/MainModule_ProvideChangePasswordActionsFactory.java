/*
 * Provides ChangePasswordFragmentContract.Actions through MainModule.provideChangePasswordActions.
 * It stores the module and three providers at construction, so nothing is resolved until a
 * presenter is requested. On each get() it gathers an Application, a PreferenceHelper and a
 * UserInteractor, then routes them through the static helper. That helper calls the module and
 * refuses a null result.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.main.changepassword.ChangePasswordFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideChangePasswordActionsFactory implements Factory<ChangePasswordFragmentContract.Actions> {
  private final MainModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public MainModule_ProvideChangePasswordActionsFactory(MainModule module,
      Provider<Application> applicationProvider, Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public ChangePasswordFragmentContract.Actions get() {
    // Every call re-queries all three providers and reaches the module again. With MainModule as
    // shown, that means a fresh ChangePasswordFragmentPresenter per call.
    return provideChangePasswordActions(module, applicationProvider.get(), preferenceHelperProvider.get(), userInteractorProvider.get());
  }

  public static MainModule_ProvideChangePasswordActionsFactory create(MainModule module,
      Provider<Application> applicationProvider, Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new MainModule_ProvideChangePasswordActionsFactory(module, applicationProvider, preferenceHelperProvider, userInteractorProvider);
  }

  public static ChangePasswordFragmentContract.Actions provideChangePasswordActions(MainModule instance,
      Application application, PreferenceHelper preferenceHelper, UserInteractor userInteractor) {
    // checkNotNull returns the module's presenter unchanged when it is non-null. Otherwise it
    // throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideChangePasswordActions(application, preferenceHelper, userInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
