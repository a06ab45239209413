/*
 * Builds FeedbackContract.Actions from three dependencies: Application, PreferenceHelper and
 * UserInteractor. Their providers are stored at construction and resolved only inside get(), which
 * then calls MainModule.provideFeedbackActions. No instance is kept between calls, and a null from
 * the module causes a NullPointerException.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.feedback.FeedbackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideFeedbackActionsFactory implements Factory<FeedbackContract.Actions> {
  /**
   * The module instance whose provideFeedbackActions method performs the construction.
   */
  private final MainModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Only stores references. None of the three providers is called until get().
   */
  public MainModule_ProvideFeedbackActionsFactory(MainModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public FeedbackContract.Actions get() {
    // The three values are fetched in the module method's parameter order. A null return is
    // rejected with the message below instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideFeedbackActions(
            applicationProvider.get(),
            preferenceHelperProvider.get(),
            userInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Convenience entry point that forwards its arguments unchanged to the constructor.
   */
  public static MainModule_ProvideFeedbackActionsFactory create(MainModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new MainModule_ProvideFeedbackActionsFactory(module,
        applicationProvider,
        preferenceHelperProvider,
        userInteractorProvider);
  }

  /** Proxies {@link MainModule#provideFeedbackActions(Application, PreferenceHelper, UserInteractor)}. */
  public static FeedbackContract.Actions provideFeedbackActions(MainModule instance,
      Application application,
      PreferenceHelper preferenceHelper,
      UserInteractor userInteractor) {
    // Resolved instances come straight from the caller, bypassing the providers. The same non-null
    // rule is enforced.
    return Preconditions.checkNotNull(
        instance.provideFeedbackActions(application, preferenceHelper, userInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
