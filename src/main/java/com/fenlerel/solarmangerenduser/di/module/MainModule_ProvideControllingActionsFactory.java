/*
 * Provides ControllingContract.Actions by passing four provider-supplied values to
 * MainModule.provideControllingActions, which as shown constructs a new ControllingPresenter.
 * Unlike the sibling factories, it depends on a UserLocalUC instead of a UserInteractor, alongside
 * Application, PreferenceHelper and SensorsInteractor. The constructor and create() capture the
 * module and the four providers. get() resolves them in parameter order and hands them to the
 * static helper, which rejects a null result.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.data.usecase.UserLocalUC;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.controlling.ControllingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideControllingActionsFactory implements Factory<ControllingContract.Actions> {
  private final MainModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<SensorsInteractor> sensorsInteractorProvider;

  private final Provider<UserLocalUC> userLocalUCProvider;

  /**
   * The constructor's parameter order must match the module method's: application, preferences,
   * sensors interactor, then the UserLocalUC provider.
   */
  public MainModule_ProvideControllingActionsFactory(MainModule module,
      Provider<Application> applicationProvider, Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<SensorsInteractor> sensorsInteractorProvider,
      Provider<UserLocalUC> userLocalUCProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.sensorsInteractorProvider = sensorsInteractorProvider;
    this.userLocalUCProvider = userLocalUCProvider;
  }

  @Override
  public ControllingContract.Actions get() {
    // All four providers are queried on each call, so a request for the controlling screen's
    // actions never reuses an earlier presenter from this factory.
    return provideControllingActions(module, applicationProvider.get(), preferenceHelperProvider.get(), sensorsInteractorProvider.get(), userLocalUCProvider.get());
  }

  public static MainModule_ProvideControllingActionsFactory create(MainModule module,
      Provider<Application> applicationProvider, Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<SensorsInteractor> sensorsInteractorProvider,
      Provider<UserLocalUC> userLocalUCProvider) {
    return new MainModule_ProvideControllingActionsFactory(module, applicationProvider, preferenceHelperProvider, sensorsInteractorProvider, userLocalUCProvider);
  }

  public static ControllingContract.Actions provideControllingActions(MainModule instance,
      Application application, PreferenceHelper preferenceHelper,
      SensorsInteractor sensorsInteractor, UserLocalUC userLocalUC) {
    // checkNotNull passes a non-null presenter through unchanged. A null from an overriding module
    // throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideControllingActions(application, preferenceHelper, sensorsInteractor, userLocalUC), "Cannot return null from a non-@Nullable @Provides method");
  }
}
