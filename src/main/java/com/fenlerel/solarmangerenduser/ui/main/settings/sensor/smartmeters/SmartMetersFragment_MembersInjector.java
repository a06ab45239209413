/*
 * Fills the only injected field of a SmartMetersFragment, its presenter. It takes one instance
 * from the provider and sets it through the base-class injector.
 */
package com.fenlerel.solarmangerenduser.ui.main.settings.sensor.smartmeters;

import com.fenlerel.solarmangerenduser.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmartMetersFragment_MembersInjector implements MembersInjector<SmartMetersFragment> {
  private final Provider<SmartMetersContract.Actions> mActionsProvider;

  public SmartMetersFragment_MembersInjector(
      Provider<SmartMetersContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<SmartMetersFragment> create(
      Provider<SmartMetersContract.Actions> mActionsProvider) {
    return new SmartMetersFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(SmartMetersFragment instance) {
    // mActions is declared in BaseFragment, so the base injector writes it; each injectMembers
    // call takes a new get().
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}
