/*
 * Supplies a SettingsContract.Actions instance to the graph. It fetches an Application, a
 * PreferenceHelper and a UserInteractor from their providers and hands them, with the stored
 * MainModule, to MainModule.provideSettingsActions. Callers either build the factory through
 * create and call get, or call the static provideSettingsActions with objects they already hold;
 * both paths end in the same module call. A null result from the module method fails here with a
 * NullPointerException instead of being passed on.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.main.settings.SettingsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideSettingsActionsFactory implements Factory<SettingsContract.Actions> {
  private final MainModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public MainModule_ProvideSettingsActionsFactory(MainModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public SettingsContract.Actions get() {
    // Nothing is kept between calls, so every get asks all three providers again and calls the
    // module method again; the results are fresh unless the providers or the module reuse objects.
    return provideSettingsActions(module, applicationProvider.get(), preferenceHelperProvider.get(), userInteractorProvider.get());
  }

  public static MainModule_ProvideSettingsActionsFactory create(MainModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new MainModule_ProvideSettingsActionsFactory(module, applicationProvider, preferenceHelperProvider, userInteractorProvider);
  }

  public static SettingsContract.Actions provideSettingsActions(MainModule instance,
      Application application, PreferenceHelper preferenceHelper, UserInteractor userInteractor) {
    return Preconditions.checkNotNull(instance.provideSettingsActions(application, preferenceHelper, userInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
