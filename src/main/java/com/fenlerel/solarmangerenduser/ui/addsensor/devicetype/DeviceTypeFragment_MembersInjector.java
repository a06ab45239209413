/*
 * Supplies a DeviceTypeFragment with its presenter: create wraps a Provider of
 * DeviceTypeContract.Actions, and each injectMembers call takes one instance from that provider
 * and stores it into the fragment's mActions field through the base fragment's injector.
 */
package com.fenlerel.solarmangerenduser.ui.addsensor.devicetype;

import com.fenlerel.solarmangerenduser.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceTypeFragment_MembersInjector implements MembersInjector<DeviceTypeFragment> {
  private final Provider<DeviceTypeContract.Actions> mActionsProvider;

  public DeviceTypeFragment_MembersInjector(Provider<DeviceTypeContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<DeviceTypeFragment> create(
      Provider<DeviceTypeContract.Actions> mActionsProvider) {
    return new DeviceTypeFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(DeviceTypeFragment instance) {
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}
