/*
 * Supplies a SupportEmailContract.Actions instance by taking an Application, a PreferenceHelper
 * and a UserInteractor from their providers and passing them, with the stored MainModule, to
 * MainModule.provideSupportEmailActions. Its dependency set matches the settings and user-detail
 * factories in this package, but it calls a different module method. If that method's parameters
 * change, this class's fields, constructor, create and helper must change with them.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.feedback.SupportEmailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideSupportEmailActionsFactory implements Factory<SupportEmailContract.Actions> {
  private final MainModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public MainModule_ProvideSupportEmailActionsFactory(MainModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public SupportEmailContract.Actions get() {
    // Each get reads all three providers and calls the module again; no result is kept between
    // calls.
    return provideSupportEmailActions(module, applicationProvider.get(), preferenceHelperProvider.get(), userInteractorProvider.get());
  }

  public static MainModule_ProvideSupportEmailActionsFactory create(MainModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new MainModule_ProvideSupportEmailActionsFactory(module, applicationProvider, preferenceHelperProvider, userInteractorProvider);
  }

  public static SupportEmailContract.Actions provideSupportEmailActions(MainModule instance,
      Application application, PreferenceHelper preferenceHelper, UserInteractor userInteractor) {
    // A null from the module method stops here with a NullPointerException, so consumers of this
    // binding never receive null.
    return Preconditions.checkNotNull(instance.provideSupportEmailActions(application, preferenceHelper, userInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
