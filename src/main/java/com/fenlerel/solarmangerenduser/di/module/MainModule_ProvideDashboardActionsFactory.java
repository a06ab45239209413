/*
 * Builds a DashboardContract.Actions on demand by pulling six dependencies from their providers
 * and handing them to MainModule.provideDashboardActions. The constructor only stores the module
 * and the providers. Nothing is cached here, so every get() call asks each provider again and runs
 * the module method again. If the module returns null, the caller gets a NullPointerException
 * instead of a null value. The static create and provideDashboardActions methods do the same
 * construction and call without an existing factory; the second takes values that are already
 * resolved.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.TagInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.data.usecase.helper.SensorTypeConverterNew;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.DashboardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideDashboardActionsFactory implements Factory<DashboardContract.Actions> {
  /**
   * The module whose provideDashboardActions method builds the result; this class only gathers
   * that method's arguments.
   */
  private final MainModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<SensorsInteractor> sensorsInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<TagInteractor> tagInteractorProvider;

  private final Provider<SensorTypeConverterNew> sensorTypeConverterProvider;

  /**
   * Only stores its arguments and calls none of the providers, so no dependency is resolved until
   * get() runs.
   */
  public MainModule_ProvideDashboardActionsFactory(MainModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<SensorsInteractor> sensorsInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<TagInteractor> tagInteractorProvider,
      Provider<SensorTypeConverterNew> sensorTypeConverterProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.sensorsInteractorProvider = sensorsInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.tagInteractorProvider = tagInteractorProvider;
    this.sensorTypeConverterProvider = sensorTypeConverterProvider;
  }

  @Override
  public DashboardContract.Actions get() {
    // Providers are resolved left to right in the module method's parameter order, Application
    // first and SensorTypeConverterNew last. If the module returns null, checkNotNull throws with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideDashboardActions(
            applicationProvider.get(),
            preferenceHelperProvider.get(),
            sensorsInteractorProvider.get(),
            userInteractorProvider.get(),
            tagInteractorProvider.get(),
            sensorTypeConverterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor. The providers must arrive in this order, because each one is
   * assigned to the field of its position and type.
   */
  public static MainModule_ProvideDashboardActionsFactory create(MainModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<SensorsInteractor> sensorsInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<TagInteractor> tagInteractorProvider,
      Provider<SensorTypeConverterNew> sensorTypeConverterProvider) {
    return new MainModule_ProvideDashboardActionsFactory(module,
        applicationProvider,
        preferenceHelperProvider,
        sensorsInteractorProvider,
        userInteractorProvider,
        tagInteractorProvider,
        sensorTypeConverterProvider);
  }

  /** Proxies {@link MainModule#provideDashboardActions(Application, PreferenceHelper, SensorsInteractor, UserInteractor, TagInteractor, SensorTypeConverterNew)}. */
  public static DashboardContract.Actions provideDashboardActions(MainModule instance,
      Application application,
      PreferenceHelper preferenceHelper,
      SensorsInteractor sensorsInteractor,
      UserInteractor userInteractor,
      TagInteractor tagInteractor,
      SensorTypeConverterNew sensorTypeConverter) {
    // Unlike get(), no provider is touched here because the caller passes resolved instances. A
    // null from the module still fails with the same NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideDashboardActions(
            application,
            preferenceHelper,
            sensorsInteractor,
            userInteractor,
            tagInteractor,
            sensorTypeConverter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
