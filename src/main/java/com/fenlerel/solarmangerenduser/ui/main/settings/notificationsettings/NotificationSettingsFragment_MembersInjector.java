/*
 * Supplies the notification settings fragment with its presenter. It wraps a provider of Actions,
 * fetches one on each injectMembers call, and stores it through the base fragment's injector into
 * the fragment's mActions.
 */
package com.fenlerel.solarmangerenduser.ui.main.settings.notificationsettings;

import com.fenlerel.solarmangerenduser.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationSettingsFragment_MembersInjector implements MembersInjector<NotificationSettingsFragment> {
  private final Provider<NotificationSettingsContract.Actions> mActionsProvider;

  public NotificationSettingsFragment_MembersInjector(
      Provider<NotificationSettingsContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<NotificationSettingsFragment> create(
      Provider<NotificationSettingsContract.Actions> mActionsProvider) {
    return new NotificationSettingsFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(NotificationSettingsFragment instance) {
    // get() runs on every injection, so whether the fragment receives a new or shared instance
    // depends on the provider's scope.
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}
