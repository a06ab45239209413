/*
 * Adapts AddSensorModule.provideAddDeviceFragmentActions to Dagger's Factory interface, producing
 * an AddDeviceFragmentPresenter on each request. The constructor and create() only store the
 * module and the seven dependency providers. Nothing is built until get(), which fetches one value
 * from each provider and forwards them to the module. The static provideAddDeviceFragmentActions
 * helper takes values already resolved instead. Both paths throw on a null result, since the
 * provide method is not declared @Nullable.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.DeviceFieldsInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.MobileLocaleInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.TagInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.addsensor.adddevicefragment.AddDeviceFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddSensorModule_ProvideAddDeviceFragmentActionsFactory
    implements Factory<AddDeviceFragmentContract.Actions> {
  private final AddSensorModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<SensorsInteractor> sensorInteractorProvider;

  private final Provider<DeviceFieldsInteractor> deviceFieldsInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Supplies the MobileLocaleInteractor, which the module expects sixth, ahead of the
   * TagInteractor.
   */
  private final Provider<MobileLocaleInteractor> localeInteractorProvider;

  /**
   * Last argument in this factory, matching the module's order in which tag follows locale; the
   * inverter factory uses the opposite order.
   */
  private final Provider<TagInteractor> tagInteractorProvider;

  /**
   * Only stores providers, so creating the factory never triggers construction of any interactor.
   */
  public AddSensorModule_ProvideAddDeviceFragmentActionsFactory(
      AddSensorModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<SensorsInteractor> sensorInteractorProvider,
      Provider<DeviceFieldsInteractor> deviceFieldsInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<MobileLocaleInteractor> localeInteractorProvider,
      Provider<TagInteractor> tagInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.sensorInteractorProvider = sensorInteractorProvider;
    this.deviceFieldsInteractorProvider = deviceFieldsInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.localeInteractorProvider = localeInteractorProvider;
    this.tagInteractorProvider = tagInteractorProvider;
  }

  /**
   * Every call queries all seven providers and calls the module again. Because the module method
   * is unscoped, two injections of the add-device fragment receive two different presenters.
   */
  @Override
  public AddDeviceFragmentContract.Actions get() {
    // The provider order mirrors the parameter list of provideAddDeviceFragmentActions:
    // application, preferences, sensors, device fields, user, locale, tag.
    return Preconditions.checkNotNull(
        module.provideAddDeviceFragmentActions(
            applicationProvider.get(),
            preferenceHelperProvider.get(),
            sensorInteractorProvider.get(),
            deviceFieldsInteractorProvider.get(),
            userInteractorProvider.get(),
            localeInteractorProvider.get(),
            tagInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor with the same argument order; it also defers every
   * provider call until get().
   */
  public static AddSensorModule_ProvideAddDeviceFragmentActionsFactory create(
      AddSensorModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<SensorsInteractor> sensorInteractorProvider,
      Provider<DeviceFieldsInteractor> deviceFieldsInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<MobileLocaleInteractor> localeInteractorProvider,
      Provider<TagInteractor> tagInteractorProvider) {
    return new AddSensorModule_ProvideAddDeviceFragmentActionsFactory(
        module,
        applicationProvider,
        preferenceHelperProvider,
        sensorInteractorProvider,
        deviceFieldsInteractorProvider,
        userInteractorProvider,
        localeInteractorProvider,
        tagInteractorProvider);
  }

  /** Proxies {@link AddSensorModule#provideAddDeviceFragmentActions(Application, PreferenceHelper, SensorsInteractor, DeviceFieldsInteractor, UserInteractor, MobileLocaleInteractor, TagInteractor)}. */
  public static AddDeviceFragmentContract.Actions provideAddDeviceFragmentActions(
      AddSensorModule instance,
      Application application,
      PreferenceHelper preferenceHelper,
      SensorsInteractor sensorsInteractor,
      DeviceFieldsInteractor deviceFieldsInteractor,
      UserInteractor userInteractor,
      MobileLocaleInteractor mobileLocaleInteractor,
      TagInteractor tagInteractor) {
    // Uses the given instances directly, with no provider lookups, and applies the same null check
    // and message as get().
    return Preconditions.checkNotNull(
        instance.provideAddDeviceFragmentActions(
            application,
            preferenceHelper,
            sensorsInteractor,
            deviceFieldsInteractor,
            userInteractor,
            mobileLocaleInteractor,
            tagInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
