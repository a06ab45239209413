/*
 * Supplies SwitchingTimesActivityContract.Actions from
 * EditSensorModule.provideSwitchingTimesActions, using the application, the preference helper and
 * the device fields interactor. Each get() resolves those three providers and calls the module
 * through the static proxy. The module creates a new SwitchingTimesActivityPresenter per call, and
 * the proxy guards against a null return.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.DeviceFieldsInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher.SwitchingTimesActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditSensorModule_ProvideSwitchingTimesActionsFactory implements Factory<SwitchingTimesActivityContract.Actions> {
  private final EditSensorModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  /**
   * Device fields is the only interactor this factory supplies. It holds no sensors or tag
   * provider, unlike the other factories for this module.
   */
  private final Provider<DeviceFieldsInteractor> deviceFieldsInteractorProvider;

  /**
   * Keeps the module and the three providers, and fetches no dependency until get() is called.
   */
  public EditSensorModule_ProvideSwitchingTimesActionsFactory(
      EditSensorModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<DeviceFieldsInteractor> deviceFieldsInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.deviceFieldsInteractorProvider = deviceFieldsInteractorProvider;
  }

  @Override
  public SwitchingTimesActivityContract.Actions get() {
    // Each get() makes three provider calls, matching the module's parameter order: application,
    // preferences, device fields.
    return provideSwitchingTimesActions(
        module,
        applicationProvider.get(),
        preferenceHelperProvider.get(),
        deviceFieldsInteractorProvider.get());
  }

  public static EditSensorModule_ProvideSwitchingTimesActionsFactory create(
      EditSensorModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<DeviceFieldsInteractor> deviceFieldsInteractorProvider) {
    return new EditSensorModule_ProvideSwitchingTimesActionsFactory(
        module, applicationProvider, preferenceHelperProvider, deviceFieldsInteractorProvider);
  }

  /** Proxies {@link EditSensorModule#provideSwitchingTimesActions}. */
  public static SwitchingTimesActivityContract.Actions provideSwitchingTimesActions(
      EditSensorModule instance,
      Application application,
      PreferenceHelper preferenceHelper,
      DeviceFieldsInteractor deviceFieldsInteractor) {
    // Rejects a null module result with a NullPointerException that carries this message.
    return Preconditions.checkNotNull(
        instance.provideSwitchingTimesActions(application, preferenceHelper, deviceFieldsInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
