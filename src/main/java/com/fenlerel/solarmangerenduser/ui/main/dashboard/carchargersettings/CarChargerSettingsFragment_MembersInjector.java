/*
 * Fills the fragment's presenter field: each injectMembers call asks the provider for an Actions
 * value and stores it as the fragment's mActions through the base fragment's injector.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.carchargersettings;

import com.fenlerel.solarmangerenduser.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarChargerSettingsFragment_MembersInjector implements MembersInjector<CarChargerSettingsFragment> {
  private final Provider<CarChargerSettingsContract.Actions> mActionsProvider;

  public CarChargerSettingsFragment_MembersInjector(
      Provider<CarChargerSettingsContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  /**
   * Static factory; it gives the same result as calling the constructor with the same provider.
   */
  public static MembersInjector<CarChargerSettingsFragment> create(
      Provider<CarChargerSettingsContract.Actions> mActionsProvider) {
    return new CarChargerSettingsFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(CarChargerSettingsFragment instance) {
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}
