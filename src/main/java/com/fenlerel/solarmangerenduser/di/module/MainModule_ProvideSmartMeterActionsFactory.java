/*
 * Supplies a SmartMetersContract.Actions instance from five inputs: the stored MainModule plus the
 * Application, PreferenceHelper, SensorsInteractor and MobileLocaleInteractor providers. All of
 * them are passed to MainModule.provideSmartMeterActions. The providers are stored at construction
 * but are not read until get runs, so building the factory creates no dependencies. The static
 * provideSmartMeterActions helper is the single place where the module is called, shared by get
 * and by any caller that already holds the objects. It turns a null result into a
 * NullPointerException.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.MobileLocaleInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.smartmeters.SmartMetersContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideSmartMeterActionsFactory implements Factory<SmartMetersContract.Actions> {
  private final MainModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<SensorsInteractor> sensorsInteractorProvider;

  private final Provider<MobileLocaleInteractor> mobileLocaleInteractorProvider;

  /**
   * The constructor checks no argument, so a null module only fails later, when get or the static
   * helper calls a method on it.
   */
  public MainModule_ProvideSmartMeterActionsFactory(MainModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<SensorsInteractor> sensorsInteractorProvider,
      Provider<MobileLocaleInteractor> mobileLocaleInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.sensorsInteractorProvider = sensorsInteractorProvider;
    this.mobileLocaleInteractorProvider = mobileLocaleInteractorProvider;
  }

  @Override
  public SmartMetersContract.Actions get() {
    // The four providers are read left to right on each call, so a provider that builds new
    // objects feeds a new one into every result.
    return provideSmartMeterActions(module, applicationProvider.get(), preferenceHelperProvider.get(), sensorsInteractorProvider.get(), mobileLocaleInteractorProvider.get());
  }

  public static MainModule_ProvideSmartMeterActionsFactory create(MainModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<SensorsInteractor> sensorsInteractorProvider,
      Provider<MobileLocaleInteractor> mobileLocaleInteractorProvider) {
    return new MainModule_ProvideSmartMeterActionsFactory(module, applicationProvider, preferenceHelperProvider, sensorsInteractorProvider, mobileLocaleInteractorProvider);
  }

  public static SmartMetersContract.Actions provideSmartMeterActions(MainModule instance,
      Application application, PreferenceHelper preferenceHelper,
      SensorsInteractor sensorsInteractor, MobileLocaleInteractor mobileLocaleInteractor) {
    return Preconditions.checkNotNull(instance.provideSmartMeterActions(application, preferenceHelper, sensorsInteractor, mobileLocaleInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
