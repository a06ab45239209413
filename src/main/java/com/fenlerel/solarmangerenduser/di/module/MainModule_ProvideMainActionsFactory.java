/*
 * Supplies MainContract.Actions by resolving Application, PreferenceHelper, UserInteractor and
 * SensorsInteractor and passing them to MainModule.provideMainActions. The providers are set once
 * in the constructor and resolved only inside get(), which repeats the lookups and the module call
 * each time. A null result from the module becomes a NullPointerException. The static proxy
 * performs the same module call with caller-resolved instances.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.main.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainActionsFactory implements Factory<MainContract.Actions> {
  /**
   * Module instance that builds the main-screen Actions.
   */
  private final MainModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<SensorsInteractor> sensorsInteractorProvider;

  /**
   * Stores the providers without resolving them. UserInteractor is taken before SensorsInteractor
   * to follow the module's parameter order.
   */
  public MainModule_ProvideMainActionsFactory(MainModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<SensorsInteractor> sensorsInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.sensorsInteractorProvider = sensorsInteractorProvider;
  }

  @Override
  public MainContract.Actions get() {
    // All four providers are asked once per call, in order, before the module runs. If the module
    // returns null, checkNotNull throws with the message below.
    return Preconditions.checkNotNull(
        module.provideMainActions(
            applicationProvider.get(),
            preferenceHelperProvider.get(),
            userInteractorProvider.get(),
            sensorsInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory exactly as the constructor would.
   */
  public static MainModule_ProvideMainActionsFactory create(MainModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<SensorsInteractor> sensorsInteractorProvider) {
    return new MainModule_ProvideMainActionsFactory(module,
        applicationProvider,
        preferenceHelperProvider,
        userInteractorProvider,
        sensorsInteractorProvider);
  }

  /** Proxies {@link MainModule#provideMainActions(Application, PreferenceHelper, UserInteractor, SensorsInteractor)}. */
  public static MainContract.Actions provideMainActions(MainModule instance,
      Application application,
      PreferenceHelper preferenceHelper,
      UserInteractor userInteractor,
      SensorsInteractor sensorsInteractor) {
    // Skips provider lookups and uses the given instances. The non-null requirement on the result
    // is unchanged.
    return Preconditions.checkNotNull(
        instance.provideMainActions(
            application,
            preferenceHelper,
            userInteractor,
            sensorsInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
