/*
 * Supplies SearchIpContract.Actions by passing the application, preference helper and sensors
 * interactor, each fetched from its provider on every get(), to
 * EditSensorModule.provideSearchIpActions. That module method builds a new SearchIpPresenter each
 * time, so repeated get() calls yield separate presenters.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.searchip.SearchIpContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditSensorModule_ProvideSearchIpActionsFactory implements Factory<SearchIpContract.Actions> {
  /**
   * The proxy calls a method on this module, so it must be non-null before get() runs.
   */
  private final EditSensorModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<SensorsInteractor> sensorInteractorProvider;

  public EditSensorModule_ProvideSearchIpActionsFactory(
      EditSensorModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<SensorsInteractor> sensorInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.sensorInteractorProvider = sensorInteractorProvider;
  }

  @Override
  public SearchIpContract.Actions get() {
    // The three providers are resolved left to right before the module runs, and nothing from an
    // earlier call is reused.
    return provideSearchIpActions(
        module, applicationProvider.get(), preferenceHelperProvider.get(), sensorInteractorProvider.get());
  }

  public static EditSensorModule_ProvideSearchIpActionsFactory create(
      EditSensorModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<SensorsInteractor> sensorInteractorProvider) {
    // Static counterpart of the constructor, taking its arguments in the same order.
    return new EditSensorModule_ProvideSearchIpActionsFactory(
        module, applicationProvider, preferenceHelperProvider, sensorInteractorProvider);
  }

  /** Proxies {@link EditSensorModule#provideSearchIpActions}. */
  public static SearchIpContract.Actions provideSearchIpActions(
      EditSensorModule instance,
      Application application,
      PreferenceHelper preferenceHelper,
      SensorsInteractor sensorsInteractor) {
    // A null result would throw a NullPointerException with this message. The module method shown
    // never returns null because it uses new.
    return Preconditions.checkNotNull(
        instance.provideSearchIpActions(application, preferenceHelper, sensorsInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
