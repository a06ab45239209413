/*
 * Puts the fragment's actions object into place: each injectMembers call takes a value from the
 * provider and passes it to the base fragment's setter for mActions.
 */
package com.fenlerel.solarmangerenduser.ui.addsensor.addsmartmeter;

import com.fenlerel.solarmangerenduser.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddSmartMeterFragment_MembersInjector implements MembersInjector<AddSmartMeterFragment> {
  private final Provider<AddSmartMeterContract.Actions> mActionsProvider;

  public AddSmartMeterFragment_MembersInjector(Provider<AddSmartMeterContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<AddSmartMeterFragment> create(
      Provider<AddSmartMeterContract.Actions> mActionsProvider) {
    return new AddSmartMeterFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(AddSmartMeterFragment instance) {
    // Whether this is a new instance on each call depends on the provider that was supplied.
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}
