/*
 * Supplies AddSmartMeterContract.Actions to Dagger by asking AddSensorModule to build it from
 * seven dependencies. The constructor and create() only store the module and the seven providers,
 * and nothing is resolved until get() is called. Each get() pulls one value from every provider
 * and passes them, with the module, to the static provideAddSmartMeterActions. That method calls
 * the module and turns a null result into an exception.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.DeviceFieldsInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.MobileLocaleInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.TagInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.addsensor.addsmartmeter.AddSmartMeterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddSensorModule_ProvideAddSmartMeterActionsFactory implements Factory<AddSmartMeterContract.Actions> {
  /**
   * The static proxy calls a method on this module, so it must be non-null by the time get() runs.
   */
  private final AddSensorModule module;

  /**
   * Providers are kept instead of values so that each get() fetches its dependencies at that
   * moment. Whether that yields a new or a shared object is decided by each provider's own
   * binding.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<SensorsInteractor> sensorInteractorProvider;

  private final Provider<DeviceFieldsInteractor> deviceFieldsInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<TagInteractor> tagInteractorProvider;

  private final Provider<MobileLocaleInteractor> mobileLocaleInteractorProvider;

  /**
   * Only stores its arguments. No provider is called here, so building the factory resolves
   * nothing from the dependency graph.
   */
  public AddSensorModule_ProvideAddSmartMeterActionsFactory(
      AddSensorModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<SensorsInteractor> sensorInteractorProvider,
      Provider<DeviceFieldsInteractor> deviceFieldsInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<TagInteractor> tagInteractorProvider,
      Provider<MobileLocaleInteractor> mobileLocaleInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.sensorInteractorProvider = sensorInteractorProvider;
    this.deviceFieldsInteractorProvider = deviceFieldsInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.tagInteractorProvider = tagInteractorProvider;
    this.mobileLocaleInteractorProvider = mobileLocaleInteractorProvider;
  }

  @Override
  public AddSmartMeterContract.Actions get() {
    // Arguments are resolved left to right, in the same order as the module method's parameters.
    // With seven providers, one get() makes seven provider calls before the module method runs,
    // and an exception from any of them skips the rest.
    return provideAddSmartMeterActions(
        module,
        applicationProvider.get(),
        preferenceHelperProvider.get(),
        sensorInteractorProvider.get(),
        deviceFieldsInteractorProvider.get(),
        userInteractorProvider.get(),
        tagInteractorProvider.get(),
        mobileLocaleInteractorProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order. It returns a new factory
   * on every call.
   */
  public static AddSensorModule_ProvideAddSmartMeterActionsFactory create(
      AddSensorModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<SensorsInteractor> sensorInteractorProvider,
      Provider<DeviceFieldsInteractor> deviceFieldsInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<TagInteractor> tagInteractorProvider,
      Provider<MobileLocaleInteractor> mobileLocaleInteractorProvider) {
    return new AddSensorModule_ProvideAddSmartMeterActionsFactory(
        module,
        applicationProvider,
        preferenceHelperProvider,
        sensorInteractorProvider,
        deviceFieldsInteractorProvider,
        userInteractorProvider,
        tagInteractorProvider,
        mobileLocaleInteractorProvider);
  }

  /** Proxies {@link AddSensorModule#provideAddSmartMeterActions}. */
  public static AddSmartMeterContract.Actions provideAddSmartMeterActions(
      AddSensorModule instance,
      Application application,
      PreferenceHelper preferenceHelper,
      SensorsInteractor sensorsInteractor,
      DeviceFieldsInteractor deviceFieldsInteractor,
      UserInteractor userInteractor,
      TagInteractor tagInteractor,
      MobileLocaleInteractor mobileLocaleInteractor) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module returns null, so a caller of get() never receives null.
    return Preconditions.checkNotNull(
        instance.provideAddSmartMeterActions(application, preferenceHelper, sensorsInteractor, deviceFieldsInteractor, userInteractor, tagInteractor, mobileLocaleInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
