/*
 * Yields GeneralSettingsContract.Actions by resolving Application, PreferenceHelper and
 * UserInteractor and handing them to MainModule.provideGeneralSettingsActions. Every get() call
 * performs the lookups and the module call again. A null return is converted into a
 * NullPointerException, so callers never receive null from this class.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.main.settings.generalsettings.GeneralSettingsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideGeneralSettingsActionsFactory implements Factory<GeneralSettingsContract.Actions> {
  /**
   * Module that builds the general-settings Actions; this factory just feeds it arguments.
   */
  private final MainModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Assigns fields only. Creating the factory triggers no provider lookups.
   */
  public MainModule_ProvideGeneralSettingsActionsFactory(MainModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public GeneralSettingsContract.Actions get() {
    // Application, PreferenceHelper and UserInteractor are resolved in that order to match the
    // module signature. A null result makes checkNotNull throw.
    return Preconditions.checkNotNull(
        module.provideGeneralSettingsActions(
            applicationProvider.get(),
            preferenceHelperProvider.get(),
            userInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does nothing beyond calling the constructor with the same arguments.
   */
  public static MainModule_ProvideGeneralSettingsActionsFactory create(MainModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new MainModule_ProvideGeneralSettingsActionsFactory(module,
        applicationProvider,
        preferenceHelperProvider,
        userInteractorProvider);
  }

  /** Proxies {@link MainModule#provideGeneralSettingsActions(Application, PreferenceHelper, UserInteractor)}. */
  public static GeneralSettingsContract.Actions provideGeneralSettingsActions(MainModule instance,
      Application application,
      PreferenceHelper preferenceHelper,
      UserInteractor userInteractor) {
    // Instead of providers, the caller passes the three resolved dependencies. The null check is
    // the same as in get().
    return Preconditions.checkNotNull(
        instance.provideGeneralSettingsActions(application, preferenceHelper, userInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
