/*
 * Creates DevicesContract.Actions instances by resolving six providers and passing the results to
 * MainModule.provideDevicesActions. The providers are captured at construction and read only
 * inside get(), which resolves each one and calls the module on every invocation, with no result
 * cached in this class. The module's return value goes through a null check, so a null becomes a
 * NullPointerException at this point. The static create method wraps the constructor. The static
 * provideDevicesActions method makes the same module call with instances the caller has already
 * resolved.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.MobileLocaleInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.TagInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.devices.DevicesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideDevicesActionsFactory implements Factory<DevicesContract.Actions> {
  /**
   * Target of every call; provideDevicesActions on this instance produces the actual Actions
   * object.
   */
  private final MainModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<SensorsInteractor> sensorsInteractorProvider;

  private final Provider<TagInteractor> tagInteractorProvider;

  private final Provider<MobileLocaleInteractor> mobileLocaleInteractorProvider;

  /**
   * Parameter order here puts UserInteractor before SensorsInteractor, the reverse of the
   * dashboard factory, and must match the module method's signature.
   */
  public MainModule_ProvideDevicesActionsFactory(MainModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<SensorsInteractor> sensorsInteractorProvider,
      Provider<TagInteractor> tagInteractorProvider,
      Provider<MobileLocaleInteractor> mobileLocaleInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.sensorsInteractorProvider = sensorsInteractorProvider;
    this.tagInteractorProvider = tagInteractorProvider;
    this.mobileLocaleInteractorProvider = mobileLocaleInteractorProvider;
  }

  @Override
  public DevicesContract.Actions get() {
    // Each provider is asked once per call, in the order the module method expects: Application,
    // PreferenceHelper, UserInteractor, SensorsInteractor, TagInteractor, MobileLocaleInteractor.
    // A null return is rejected with the message below.
    return Preconditions.checkNotNull(
        module.provideDevicesActions(
            applicationProvider.get(),
            preferenceHelperProvider.get(),
            userInteractorProvider.get(),
            sensorsInteractorProvider.get(),
            tagInteractorProvider.get(),
            mobileLocaleInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a factory from the same seven arguments as the constructor and does no other work.
   */
  public static MainModule_ProvideDevicesActionsFactory create(MainModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<SensorsInteractor> sensorsInteractorProvider,
      Provider<TagInteractor> tagInteractorProvider,
      Provider<MobileLocaleInteractor> mobileLocaleInteractorProvider) {
    return new MainModule_ProvideDevicesActionsFactory(module,
        applicationProvider,
        preferenceHelperProvider,
        userInteractorProvider,
        sensorsInteractorProvider,
        tagInteractorProvider,
        mobileLocaleInteractorProvider);
  }

  /** Proxies {@link MainModule#provideDevicesActions(Application, PreferenceHelper, UserInteractor, SensorsInteractor, TagInteractor, MobileLocaleInteractor)}. */
  public static DevicesContract.Actions provideDevicesActions(MainModule instance,
      Application application,
      PreferenceHelper preferenceHelper,
      UserInteractor userInteractor,
      SensorsInteractor sensorsInteractor,
      TagInteractor tagInteractor,
      MobileLocaleInteractor mobileLocaleInteractor) {
    // The caller supplies finished instances, so no provider lookup happens. The null check
    // matches get().
    return Preconditions.checkNotNull(
        instance.provideDevicesActions(
            application,
            preferenceHelper,
            userInteractor,
            sensorsInteractor,
            tagInteractor,
            mobileLocaleInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
