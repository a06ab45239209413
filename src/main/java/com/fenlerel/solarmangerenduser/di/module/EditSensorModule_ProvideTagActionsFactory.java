/*
 * Supplies TagContract.Actions by resolving the application, preference helper, user interactor
 * and tag interactor on each get(). It passes them to EditSensorModule.provideTagActions, which
 * builds a new TagPresenter. The static proxy wraps that call in a null check, so the injection
 * site never receives null.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.TagInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.tag.TagContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditSensorModule_ProvideTagActionsFactory implements Factory<TagContract.Actions> {
  private final EditSensorModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  /**
   * Source of the user interactor, which in EditSensorModule only the tag presenter receives.
   */
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<TagInteractor> tagInteractorProvider;

  /**
   * Stores the five arguments as given, in the same order that create() uses.
   */
  public EditSensorModule_ProvideTagActionsFactory(
      EditSensorModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<TagInteractor> tagInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.tagInteractorProvider = tagInteractorProvider;
  }

  @Override
  public TagContract.Actions get() {
    // Each get() makes four provider calls, in the order application, preferences, user, tag. For
    // example, two get() calls make eight provider calls and produce two separate presenters.
    return provideTagActions(
        module,
        applicationProvider.get(),
        preferenceHelperProvider.get(),
        userInteractorProvider.get(),
        tagInteractorProvider.get());
  }

  public static EditSensorModule_ProvideTagActionsFactory create(
      EditSensorModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<TagInteractor> tagInteractorProvider) {
    return new EditSensorModule_ProvideTagActionsFactory(
        module, applicationProvider, preferenceHelperProvider, userInteractorProvider, tagInteractorProvider);
  }

  /** Proxies {@link EditSensorModule#provideTagActions}. */
  public static TagContract.Actions provideTagActions(
      EditSensorModule instance,
      Application application,
      PreferenceHelper preferenceHelper,
      UserInteractor userInteractor,
      TagInteractor tagInteractor) {
    // The module returns a newly constructed presenter, so this check passes. A null would raise a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideTagActions(application, preferenceHelper, userInteractor, tagInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
