/*
 * Produces PowerFlowContract.Actions from an Application, a PreferenceHelper and a
 * SensorsInteractor by passing them to MainModule.providePowerFlowActions. The three providers are
 * resolved on every get() call and the module is invoked each time, with no result kept. A null
 * return is turned into a NullPointerException.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.main.powerflow.PowerFlowContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidePowerFlowActionsFactory implements Factory<PowerFlowContract.Actions> {
  /**
   * Module that constructs the power-flow Actions; every path here ends in its
   * providePowerFlowActions method.
   */
  private final MainModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<SensorsInteractor> sensorsInteractorProvider;

  /**
   * Only records the module and providers. Nothing is resolved until get() is called.
   */
  public MainModule_ProvidePowerFlowActionsFactory(MainModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<SensorsInteractor> sensorsInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.sensorsInteractorProvider = sensorsInteractorProvider;
  }

  @Override
  public PowerFlowContract.Actions get() {
    // Application, PreferenceHelper and SensorsInteractor are fetched in that order. A null result
    // makes checkNotNull throw with the message below.
    return Preconditions.checkNotNull(
        module.providePowerFlowActions(
            applicationProvider.get(),
            preferenceHelperProvider.get(),
            sensorsInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to invoking the constructor with the same arguments.
   */
  public static MainModule_ProvidePowerFlowActionsFactory create(MainModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<SensorsInteractor> sensorsInteractorProvider) {
    return new MainModule_ProvidePowerFlowActionsFactory(module,
        applicationProvider,
        preferenceHelperProvider,
        sensorsInteractorProvider);
  }

  /** Proxies {@link MainModule#providePowerFlowActions(Application, PreferenceHelper, SensorsInteractor)}. */
  public static PowerFlowContract.Actions providePowerFlowActions(MainModule instance,
      Application application,
      PreferenceHelper preferenceHelper,
      SensorsInteractor sensorsInteractor) {
    // Works with instances the caller has already resolved instead of providers. The result must
    // still be non-null.
    return Preconditions.checkNotNull(
        instance.providePowerFlowActions(application, preferenceHelper, sensorsInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
