/*
 * Creates InvertersContract.Actions by resolving four dependencies and passing them to
 * MainModule.provideInvertersActions. The four are Application, PreferenceHelper,
 * SensorsInteractor and MobileLocaleInteractor. The providers are held from construction onward,
 * and each get() call resolves all four and calls the module again, without caching its result. If
 * the module returns null, a NullPointerException is thrown. The static create and
 * provideInvertersActions methods give the same construction and module call from static context,
 * the latter with values already in hand.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.MobileLocaleInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.inverters.InvertersContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideInvertersActionsFactory implements Factory<InvertersContract.Actions> {
  /**
   * The module whose provideInvertersActions method creates the Actions object.
   */
  private final MainModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<SensorsInteractor> sensorsInteractorProvider;

  private final Provider<MobileLocaleInteractor> mobileLocaleInteractorProvider;

  /**
   * Stores the module and four providers. Each provider is resolved later, in get(), not here.
   */
  public MainModule_ProvideInvertersActionsFactory(MainModule module,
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
  public InvertersContract.Actions get() {
    // Lookups run in parameter order, ending with MobileLocaleInteractor. A null from the module
    // makes checkNotNull throw with the message below.
    return Preconditions.checkNotNull(
        module.provideInvertersActions(
            applicationProvider.get(),
            preferenceHelperProvider.get(),
            sensorsInteractorProvider.get(),
            mobileLocaleInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor. Argument order must match the four provider fields.
   */
  public static MainModule_ProvideInvertersActionsFactory create(MainModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<SensorsInteractor> sensorsInteractorProvider,
      Provider<MobileLocaleInteractor> mobileLocaleInteractorProvider) {
    return new MainModule_ProvideInvertersActionsFactory(module,
        applicationProvider,
        preferenceHelperProvider,
        sensorsInteractorProvider,
        mobileLocaleInteractorProvider);
  }

  /** Proxies {@link MainModule#provideInvertersActions(Application, PreferenceHelper, SensorsInteractor, MobileLocaleInteractor)}. */
  public static InvertersContract.Actions provideInvertersActions(MainModule instance,
      Application application,
      PreferenceHelper preferenceHelper,
      SensorsInteractor sensorsInteractor,
      MobileLocaleInteractor mobileLocaleInteractor) {
    // No providers are involved because the caller has already resolved each dependency. A null
    // module result still fails with the same message.
    return Preconditions.checkNotNull(
        instance.provideInvertersActions(
            application,
            preferenceHelper,
            sensorsInteractor,
            mobileLocaleInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
