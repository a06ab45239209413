/*
 * Supplies ConsumptionMonitoringContract.Actions by delegating to
 * MainModule.provideConsumptionMonitoringActions, which as shown builds a new
 * ConsumptionMonitoringPresenter. The factory holds the module plus providers for Application,
 * PreferenceHelper and SensorsInteractor; unlike the user-oriented factories, it needs no
 * UserInteractor. Values are pulled from the providers only when get() runs, then passed through
 * the static helper that null-checks the module's result.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.main.powerflow.consumptionmonitoring.ConsumptionMonitoringContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideConsumptionMonitoringActionsFactory implements Factory<ConsumptionMonitoringContract.Actions> {
  private final MainModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<SensorsInteractor> sensorsInteractorProvider;

  public MainModule_ProvideConsumptionMonitoringActionsFactory(MainModule module,
      Provider<Application> applicationProvider, Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<SensorsInteractor> sensorsInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.sensorsInteractorProvider = sensorsInteractorProvider;
  }

  @Override
  public ConsumptionMonitoringContract.Actions get() {
    // SensorsInteractor is resolved last, matching its position as the module method's third
    // dependency. All three lookups repeat on every call.
    return provideConsumptionMonitoringActions(module, applicationProvider.get(), preferenceHelperProvider.get(), sensorsInteractorProvider.get());
  }

  public static MainModule_ProvideConsumptionMonitoringActionsFactory create(MainModule module,
      Provider<Application> applicationProvider, Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<SensorsInteractor> sensorsInteractorProvider) {
    return new MainModule_ProvideConsumptionMonitoringActionsFactory(module, applicationProvider, preferenceHelperProvider, sensorsInteractorProvider);
  }

  public static ConsumptionMonitoringContract.Actions provideConsumptionMonitoringActions(
      MainModule instance, Application application, PreferenceHelper preferenceHelper,
      SensorsInteractor sensorsInteractor) {
    // The helper exists so a caller holding concrete values can obtain a presenter with the same
    // null check as get(). A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideConsumptionMonitoringActions(application, preferenceHelper, sensorsInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
