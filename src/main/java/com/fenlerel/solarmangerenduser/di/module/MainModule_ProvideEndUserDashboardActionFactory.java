/*
 * Supplies SolarWebViewContract.Actions by resolving Application, PreferenceHelper and
 * UserInteractor from their providers and calling MainModule.provideEndUserDashboardAction with
 * them. Each get() call repeats the three lookups and the module call, and a null return is turned
 * into a NullPointerException.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.main.solarwebview.SolarWebViewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideEndUserDashboardActionFactory implements Factory<SolarWebViewContract.Actions> {
  /**
   * The module that actually builds the web-view Actions; here it is only invoked, never
   * configured.
   */
  private final MainModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Keeps the providers unresolved, so building this factory does not create any dependency.
   */
  public MainModule_ProvideEndUserDashboardActionFactory(MainModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public SolarWebViewContract.Actions get() {
    // Lookups happen in parameter order, Application, then PreferenceHelper, then UserInteractor.
    // If the module returns null, checkNotNull throws with the message below.
    return Preconditions.checkNotNull(
        module.provideEndUserDashboardAction(
            applicationProvider.get(),
            preferenceHelperProvider.get(),
            userInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Thin wrapper over the constructor with an identical parameter list.
   */
  public static MainModule_ProvideEndUserDashboardActionFactory create(MainModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new MainModule_ProvideEndUserDashboardActionFactory(module,
        applicationProvider,
        preferenceHelperProvider,
        userInteractorProvider);
  }

  /** Proxies {@link MainModule#provideEndUserDashboardAction(Application, PreferenceHelper, UserInteractor)}. */
  public static SolarWebViewContract.Actions provideEndUserDashboardAction(MainModule instance,
      Application application,
      PreferenceHelper preferenceHelper,
      UserInteractor userInteractor) {
    // The caller passes ready instances here instead of providers. The result is still checked for
    // null.
    return Preconditions.checkNotNull(
        instance.provideEndUserDashboardAction(application, preferenceHelper, userInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
