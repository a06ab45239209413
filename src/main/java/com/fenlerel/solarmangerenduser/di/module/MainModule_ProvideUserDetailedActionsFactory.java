/*
 * Supplies a UserDetailedFragmentContract.Actions instance to the graph. get takes the
 * Application, PreferenceHelper and UserInteractor from their providers and hands them, with the
 * stored MainModule, to the static provideUserDetailedActions, which calls
 * MainModule.provideUserDetailedActions. create is a thin wrapper over the public constructor and
 * validates nothing. Because the providers are read only inside get, a dependency that cannot be
 * built surfaces when an instance is first requested, not when the factory is made.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.main.userdetailed.UserDetailedFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideUserDetailedActionsFactory implements Factory<UserDetailedFragmentContract.Actions> {
  private final MainModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public MainModule_ProvideUserDetailedActionsFactory(MainModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public UserDetailedFragmentContract.Actions get() {
    return provideUserDetailedActions(module, applicationProvider.get(), preferenceHelperProvider.get(), userInteractorProvider.get());
  }

  public static MainModule_ProvideUserDetailedActionsFactory create(MainModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new MainModule_ProvideUserDetailedActionsFactory(module, applicationProvider, preferenceHelperProvider, userInteractorProvider);
  }

  public static UserDetailedFragmentContract.Actions provideUserDetailedActions(MainModule instance,
      Application application, PreferenceHelper preferenceHelper, UserInteractor userInteractor) {
    // A null return from the module method is rejected here with a NullPointerException, so every
    // value leaving this factory is non-null.
    return Preconditions.checkNotNull(instance.provideUserDetailedActions(application, preferenceHelper, userInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
