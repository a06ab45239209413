/*
 * Hands CarChargerSettingsContract.Actions to Dagger by calling
 * MainModule.provideCarChargerSettingsActions, which as shown constructs a new
 * CarChargerSettingsPresenter. The factory keeps the module plus providers for Application,
 * PreferenceHelper and UserInteractor, and resolves them only inside get(). Each get() therefore
 * yields a separate presenter built from whatever instances the providers return at that moment.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.carchargersettings.CarChargerSettingsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideCarChargerSettingsActionsFactory implements Factory<CarChargerSettingsContract.Actions> {
  private final MainModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public MainModule_ProvideCarChargerSettingsActionsFactory(MainModule module,
      Provider<Application> applicationProvider, Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public CarChargerSettingsContract.Actions get() {
    // Values are fetched in the order of the module method's parameters. The UserInteractor
    // obtained here becomes the module's uiInteractor argument.
    return provideCarChargerSettingsActions(module, applicationProvider.get(), preferenceHelperProvider.get(), userInteractorProvider.get());
  }

  public static MainModule_ProvideCarChargerSettingsActionsFactory create(MainModule module,
      Provider<Application> applicationProvider, Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new MainModule_ProvideCarChargerSettingsActionsFactory(module, applicationProvider, preferenceHelperProvider, userInteractorProvider);
  }

  public static CarChargerSettingsContract.Actions provideCarChargerSettingsActions(MainModule instance,
      Application application, PreferenceHelper preferenceHelper, UserInteractor uiInteractor) {
    // The shown module method always returns a new object, so a null can come only from a subclass
    // overriding it. That null would throw a NullPointerException here with this message rather
    // than be injected.
    return Preconditions.checkNotNull(instance.provideCarChargerSettingsActions(application, preferenceHelper, uiInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
