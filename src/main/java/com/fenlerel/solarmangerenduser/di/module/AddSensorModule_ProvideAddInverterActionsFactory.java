/*
 * Adapts AddSensorModule.provideAddInverterActions to Dagger's Factory interface, yielding a fresh
 * AddInverterPresenter per request. It keeps the module plus seven providers, one for each
 * parameter of the provide method. get() resolves them and calls the module, and the static
 * provideAddInverterActions helper does the same from values already resolved. A null from the
 * module becomes a NullPointerException in both paths.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.DeviceFieldsInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.MobileLocaleInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.TagInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.addsensor.addinverter.AddInverterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddSensorModule_ProvideAddInverterActionsFactory
    implements Factory<AddInverterContract.Actions> {
  /**
   * Shared by every get() call; the factory never replaces it.
   */
  private final AddSensorModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<SensorsInteractor> sensorInteractorProvider;

  private final Provider<DeviceFieldsInteractor> deviceFieldsInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Comes before mobileLocaleInteractorProvider here, unlike the add-device-fragment factory,
   * because provideAddInverterActions declares TagInteractor sixth.
   */
  private final Provider<TagInteractor> tagInteractorProvider;

  /**
   * The seventh and last dependency passed to the module.
   */
  private final Provider<MobileLocaleInteractor> mobileLocaleInteractorProvider;

  /**
   * Only assigns fields; no provider is queried, so no interactor is requested until get() runs.
   */
  public AddSensorModule_ProvideAddInverterActionsFactory(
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

  /**
   * Calls all seven providers on each invocation and then the module, so repeated requests return
   * distinct presenter objects.
   */
  @Override
  public AddInverterContract.Actions get() {
    // Java evaluates these provider calls left to right, so the application is resolved first and
    // the locale interactor last. A provider that throws stops the later ones from running.
    return Preconditions.checkNotNull(
        module.provideAddInverterActions(
            applicationProvider.get(),
            preferenceHelperProvider.get(),
            sensorInteractorProvider.get(),
            deviceFieldsInteractorProvider.get(),
            userInteractorProvider.get(),
            tagInteractorProvider.get(),
            mobileLocaleInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, taking the same eight arguments in the same order.
   */
  public static AddSensorModule_ProvideAddInverterActionsFactory create(
      AddSensorModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<SensorsInteractor> sensorInteractorProvider,
      Provider<DeviceFieldsInteractor> deviceFieldsInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<TagInteractor> tagInteractorProvider,
      Provider<MobileLocaleInteractor> mobileLocaleInteractorProvider) {
    return new AddSensorModule_ProvideAddInverterActionsFactory(
        module,
        applicationProvider,
        preferenceHelperProvider,
        sensorInteractorProvider,
        deviceFieldsInteractorProvider,
        userInteractorProvider,
        tagInteractorProvider,
        mobileLocaleInteractorProvider);
  }

  /** Proxies {@link AddSensorModule#provideAddInverterActions(Application, PreferenceHelper, SensorsInteractor, DeviceFieldsInteractor, UserInteractor, TagInteractor, MobileLocaleInteractor)}. */
  public static AddInverterContract.Actions provideAddInverterActions(
      AddSensorModule instance,
      Application application,
      PreferenceHelper preferenceHelper,
      SensorsInteractor sensorsInteractor,
      DeviceFieldsInteractor deviceFieldsInteractor,
      UserInteractor userInteractor,
      TagInteractor tagInteractor,
      MobileLocaleInteractor mobileLocaleInteractor) {
    // Runs the module method on values the caller supplies and rejects null with the same message
    // as get().
    return Preconditions.checkNotNull(
        instance.provideAddInverterActions(
            application,
            preferenceHelper,
            sensorsInteractor,
            deviceFieldsInteractor,
            userInteractor,
            tagInteractor,
            mobileLocaleInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
