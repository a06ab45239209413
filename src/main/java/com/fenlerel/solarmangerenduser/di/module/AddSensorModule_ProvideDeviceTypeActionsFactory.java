/*
 * Supplies DeviceTypeContract.Actions by calling AddSensorModule with four dependencies taken from
 * providers. The fields are set once. get() resolves each provider on every call and hands the
 * values to the static provideDeviceTypeActions, which invokes the module and rejects a null
 * result.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.MobileLocaleInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.addsensor.devicetype.DeviceTypeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddSensorModule_ProvideDeviceTypeActionsFactory implements Factory<DeviceTypeContract.Actions> {
  /**
   * The static proxy calls this module directly, so it must not be null when get() is invoked.
   */
  private final AddSensorModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<SensorsInteractor> sensorInteractorProvider;

  private final Provider<MobileLocaleInteractor> mobileLocaleInteractorProvider;

  /**
   * Stores the module and the four providers unchanged and defers all resolution to get().
   */
  public AddSensorModule_ProvideDeviceTypeActionsFactory(
      AddSensorModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<SensorsInteractor> sensorInteractorProvider,
      Provider<MobileLocaleInteractor> mobileLocaleInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.sensorInteractorProvider = sensorInteractorProvider;
    this.mobileLocaleInteractorProvider = mobileLocaleInteractorProvider;
  }

  @Override
  public DeviceTypeContract.Actions get() {
    // Each get() makes four provider calls here, in the module method's parameter order:
    // application, preference helper, sensors interactor, locale interactor. No result is cached
    // between calls.
    return provideDeviceTypeActions(
        module,
        applicationProvider.get(),
        preferenceHelperProvider.get(),
        sensorInteractorProvider.get(),
        mobileLocaleInteractorProvider.get());
  }

  public static AddSensorModule_ProvideDeviceTypeActionsFactory create(
      AddSensorModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<SensorsInteractor> sensorInteractorProvider,
      Provider<MobileLocaleInteractor> mobileLocaleInteractorProvider) {
    return new AddSensorModule_ProvideDeviceTypeActionsFactory(
        module,
        applicationProvider,
        preferenceHelperProvider,
        sensorInteractorProvider,
        mobileLocaleInteractorProvider);
  }

  /** Proxies {@link AddSensorModule#provideDeviceTypeActions}. */
  public static DeviceTypeContract.Actions provideDeviceTypeActions(
      AddSensorModule instance,
      Application application,
      PreferenceHelper preferenceHelper,
      SensorsInteractor sensorsInteractor,
      MobileLocaleInteractor mobileLocaleInteractor) {
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // the injection site.
    return Preconditions.checkNotNull(
        instance.provideDeviceTypeActions(application, preferenceHelper, sensorsInteractor, mobileLocaleInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
