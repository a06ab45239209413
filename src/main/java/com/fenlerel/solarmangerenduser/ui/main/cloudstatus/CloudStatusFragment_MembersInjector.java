/*
 * Injects a CloudStatusFragment by asking the provider for a CloudStatusContract.Actions and
 * storing it through the BaseFragment injection helper.
 */
package com.fenlerel.solarmangerenduser.ui.main.cloudstatus;

import com.fenlerel.solarmangerenduser.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudStatusFragment_MembersInjector implements MembersInjector<CloudStatusFragment> {
  private final Provider<CloudStatusContract.Actions> mActionsProvider;

  public CloudStatusFragment_MembersInjector(Provider<CloudStatusContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<CloudStatusFragment> create(
      Provider<CloudStatusContract.Actions> mActionsProvider) {
    return new CloudStatusFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(CloudStatusFragment instance) {
    // Each injectMembers call runs a new get(), so whether instances are shared depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}
