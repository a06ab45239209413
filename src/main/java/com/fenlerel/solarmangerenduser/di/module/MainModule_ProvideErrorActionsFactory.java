/*
 * Produces ErrorContract.Actions by resolving an Application and a PreferenceHelper and passing
 * both to MainModule.provideErrorActions on each get() call. A null result from the module raises
 * a NullPointerException instead of being returned.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.error.ErrorContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideErrorActionsFactory implements Factory<ErrorContract.Actions> {
  /**
   * Owner of provideErrorActions, the method every path in this class ends in.
   */
  private final MainModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public MainModule_ProvideErrorActionsFactory(MainModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public ErrorContract.Actions get() {
    // Application is resolved before PreferenceHelper, matching the module's parameter order. A
    // null result makes checkNotNull throw.
    return Preconditions.checkNotNull(
        module.provideErrorActions(applicationProvider.get(), preferenceHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as new with the same three arguments.
   */
  public static MainModule_ProvideErrorActionsFactory create(MainModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new MainModule_ProvideErrorActionsFactory(module,
        applicationProvider,
        preferenceHelperProvider);
  }

  /** Proxies {@link MainModule#provideErrorActions(Application, PreferenceHelper)}. */
  public static ErrorContract.Actions provideErrorActions(MainModule instance,
      Application application,
      PreferenceHelper preferenceHelper) {
    // Uses already-resolved values, so no provider is consulted; the null check still applies.
    return Preconditions.checkNotNull(
        instance.provideErrorActions(application, preferenceHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
