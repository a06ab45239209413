/*
 * Injects the fragment's actions. Each injectMembers call takes a value from the provider and
 * stores it through the base fragment's injector into mActions. Whether that value is new or
 * shared is up to the provider.
 */
package com.fenlerel.solarmangerenduser.ui.main.settings.generalsettings;

import com.fenlerel.solarmangerenduser.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeneralSettingsFragment_MembersInjector implements MembersInjector<GeneralSettingsFragment> {
  private final Provider<GeneralSettingsContract.Actions> mActionsProvider;

  public GeneralSettingsFragment_MembersInjector(
      Provider<GeneralSettingsContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<GeneralSettingsFragment> create(
      Provider<GeneralSettingsContract.Actions> mActionsProvider) {
    return new GeneralSettingsFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(GeneralSettingsFragment instance) {
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}
