/*
 * Produces CloudStatusContract.Actions for Dagger by forwarding three provider-supplied values to
 * MainModule.provideCloudStatusActions. Construction and create() only capture the module and
 * providers. get() is where the Application, PreferenceHelper and UserInteractor are actually
 * obtained. The static helper can also be called directly with ready values, bypassing the
 * providers while keeping the null check.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.main.cloudstatus.CloudStatusContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideCloudStatusActionsFactory implements Factory<CloudStatusContract.Actions> {
  private final MainModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public MainModule_ProvideCloudStatusActionsFactory(MainModule module,
      Provider<Application> applicationProvider, Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public CloudStatusContract.Actions get() {
    // Provider lookups happen here on each request, in the order application, preferences, user
    // interactor. No presenter is cached between calls.
    return provideCloudStatusActions(module, applicationProvider.get(), preferenceHelperProvider.get(), userInteractorProvider.get());
  }

  public static MainModule_ProvideCloudStatusActionsFactory create(MainModule module,
      Provider<Application> applicationProvider, Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new MainModule_ProvideCloudStatusActionsFactory(module, applicationProvider, preferenceHelperProvider, userInteractorProvider);
  }

  public static CloudStatusContract.Actions provideCloudStatusActions(MainModule instance,
      Application application, PreferenceHelper preferenceHelper, UserInteractor userInteractor) {
    // A null presenter stops here with a NullPointerException and this message, so an injection
    // site never receives null.
    return Preconditions.checkNotNull(instance.provideCloudStatusActions(application, preferenceHelper, userInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
