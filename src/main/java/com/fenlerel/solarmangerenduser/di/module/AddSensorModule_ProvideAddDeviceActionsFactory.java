/*
 * Adapts AddSensorModule.provideAddDeviceActions to Dagger's Factory interface so the graph can
 * build AddDevicePresenter objects on demand. It holds the module and one Provider for each of the
 * four parameters. get() pulls a value from each provider and calls the module, while the static
 * provideAddDeviceActions helper does the same with values already resolved. A null result is
 * rejected in both paths.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.DeviceFieldsInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.addsensor.AddDeviceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddSensorModule_ProvideAddDeviceActionsFactory
    implements Factory<AddDeviceContract.Actions> {
  /**
   * Held for the factory's lifetime and reused on every get().
   */
  private final AddSensorModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<SensorsInteractor> sensorInteractorProvider;

  private final Provider<DeviceFieldsInteractor> deviceFieldsInteractorProvider;

  public AddSensorModule_ProvideAddDeviceActionsFactory(
      AddSensorModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<SensorsInteractor> sensorInteractorProvider,
      Provider<DeviceFieldsInteractor> deviceFieldsInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.sensorInteractorProvider = sensorInteractorProvider;
    this.deviceFieldsInteractorProvider = deviceFieldsInteractorProvider;
  }

  /**
   * Each call asks all four providers again and invokes the module, so two get() calls yield two
   * separate presenters. Whether the inputs are shared depends on the scope of their own
   * providers.
   */
  @Override
  public AddDeviceContract.Actions get() {
    // Dagger's Preconditions.checkNotNull throws NullPointerException with this message if the
    // module returns null, because the provide method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideAddDeviceActions(
            applicationProvider.get(),
            preferenceHelperProvider.get(),
            sensorInteractorProvider.get(),
            deviceFieldsInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor. It stores the providers without calling them, so no
   * dependency is built until get().
   */
  public static AddSensorModule_ProvideAddDeviceActionsFactory create(
      AddSensorModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<SensorsInteractor> sensorInteractorProvider,
      Provider<DeviceFieldsInteractor> deviceFieldsInteractorProvider) {
    return new AddSensorModule_ProvideAddDeviceActionsFactory(
        module,
        applicationProvider,
        preferenceHelperProvider,
        sensorInteractorProvider,
        deviceFieldsInteractorProvider);
  }

  /** Proxies {@link AddSensorModule#provideAddDeviceActions(Application, PreferenceHelper, SensorsInteractor, DeviceFieldsInteractor)}. */
  public static AddDeviceContract.Actions provideAddDeviceActions(
      AddSensorModule instance,
      Application application,
      PreferenceHelper preferenceHelper,
      SensorsInteractor sensorsInteractor,
      DeviceFieldsInteractor deviceFieldsInteractor) {
    // Skips the providers entirely: the caller passes concrete values and the same null check
    // applies.
    return Preconditions.checkNotNull(
        instance.provideAddDeviceActions(
            application, preferenceHelper, sensorsInteractor, deviceFieldsInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
