/*
 * Supplies EditSensorContract.Actions by calling EditSensorModule.provideEditSensorActions with
 * six dependencies taken from providers. Construction only stores the module and the providers.
 * Each get() resolves all six providers afresh and passes them through the static proxy. Because
 * that module method creates an EditSensorPresenter with new, each get() returns a distinct
 * presenter and the null check never fires.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.DeviceFieldsInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.MobileLocaleInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.TagInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.editsensor.EditSensorContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditSensorModule_ProvideEditSensorActionsFactory implements Factory<EditSensorContract.Actions> {
  /**
   * Its package-private provideEditSensorActions can be called from here only because both classes
   * share a package.
   */
  private final EditSensorModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  /**
   * Held as a provider so the sensors interactor is looked up when get() runs, not when the
   * factory is built.
   */
  private final Provider<SensorsInteractor> sensorInteractorProvider;

  private final Provider<DeviceFieldsInteractor> deviceFieldsInteractorProvider;

  private final Provider<TagInteractor> tagInteractorProvider;

  private final Provider<MobileLocaleInteractor> mobileLocaleInteractorProvider;

  /**
   * Stores its arguments only. The parameter order must match create() and the order that get()
   * uses when calling the proxy.
   */
  public EditSensorModule_ProvideEditSensorActionsFactory(
      EditSensorModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<SensorsInteractor> sensorInteractorProvider,
      Provider<DeviceFieldsInteractor> deviceFieldsInteractorProvider,
      Provider<TagInteractor> tagInteractorProvider,
      Provider<MobileLocaleInteractor> mobileLocaleInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.sensorInteractorProvider = sensorInteractorProvider;
    this.deviceFieldsInteractorProvider = deviceFieldsInteractorProvider;
    this.tagInteractorProvider = tagInteractorProvider;
    this.mobileLocaleInteractorProvider = mobileLocaleInteractorProvider;
  }

  @Override
  public EditSensorContract.Actions get() {
    // Each get() makes six provider calls, in the order application, preferences, sensors, device
    // fields, tags, locale. That is also the EditSensorPresenter constructor order the module
    // uses. An exception in one provider skips the later ones.
    return provideEditSensorActions(
        module,
        applicationProvider.get(),
        preferenceHelperProvider.get(),
        sensorInteractorProvider.get(),
        deviceFieldsInteractorProvider.get(),
        tagInteractorProvider.get(),
        mobileLocaleInteractorProvider.get());
  }

  /**
   * Same as the constructor, exposed as a static method that returns a new factory each time.
   */
  public static EditSensorModule_ProvideEditSensorActionsFactory create(
      EditSensorModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<SensorsInteractor> sensorInteractorProvider,
      Provider<DeviceFieldsInteractor> deviceFieldsInteractorProvider,
      Provider<TagInteractor> tagInteractorProvider,
      Provider<MobileLocaleInteractor> mobileLocaleInteractorProvider) {
    return new EditSensorModule_ProvideEditSensorActionsFactory(
        module,
        applicationProvider,
        preferenceHelperProvider,
        sensorInteractorProvider,
        deviceFieldsInteractorProvider,
        tagInteractorProvider,
        mobileLocaleInteractorProvider);
  }

  /** Proxies {@link EditSensorModule#provideEditSensorActions}. */
  public static EditSensorContract.Actions provideEditSensorActions(
      EditSensorModule instance,
      Application application,
      PreferenceHelper preferenceHelper,
      SensorsInteractor sensorsInteractor,
      DeviceFieldsInteractor deviceFieldsInteractor,
      TagInteractor tagInteractor,
      MobileLocaleInteractor mobileLocaleInteractor) {
    // Throws a NullPointerException with this message if the module returns null. The module
    // method shown always returns a new object.
    return Preconditions.checkNotNull(
        instance.provideEditSensorActions(application, preferenceHelper, sensorsInteractor, deviceFieldsInteractor, tagInteractor, mobileLocaleInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
