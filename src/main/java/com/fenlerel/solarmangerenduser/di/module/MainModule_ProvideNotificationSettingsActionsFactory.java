/*
 * Builds NotificationSettingsContract.Actions by resolving Application, PreferenceHelper and
 * UserInteractor and calling MainModule.provideNotificationSettingsActions with them. Each get()
 * call resolves the three providers and invokes the module anew. A null return is turned into a
 * NullPointerException rather than being passed on.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.main.settings.notificationsettings.NotificationSettingsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideNotificationSettingsActionsFactory implements Factory<NotificationSettingsContract.Actions> {
  /**
   * Module whose provideNotificationSettingsActions method creates the result.
   */
  private final MainModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Holds the providers for later; no dependency is created at construction.
   */
  public MainModule_ProvideNotificationSettingsActionsFactory(MainModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public NotificationSettingsContract.Actions get() {
    // Resolution order is Application, PreferenceHelper, UserInteractor, matching the module
    // method. A null result makes checkNotNull throw with the message below.
    return Preconditions.checkNotNull(
        module.provideNotificationSettingsActions(
            applicationProvider.get(),
            preferenceHelperProvider.get(),
            userInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wrapper that passes its four arguments to the constructor unchanged.
   */
  public static MainModule_ProvideNotificationSettingsActionsFactory create(MainModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new MainModule_ProvideNotificationSettingsActionsFactory(module,
        applicationProvider,
        preferenceHelperProvider,
        userInteractorProvider);
  }

  /** Proxies {@link MainModule#provideNotificationSettingsActions(Application, PreferenceHelper, UserInteractor)}. */
  public static NotificationSettingsContract.Actions provideNotificationSettingsActions(MainModule instance,
      Application application,
      PreferenceHelper preferenceHelper,
      UserInteractor userInteractor) {
    // Takes resolved instances from the caller, so no provider is called. The null check still
    // runs.
    return Preconditions.checkNotNull(
        instance.provideNotificationSettingsActions(application, preferenceHelper, userInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
