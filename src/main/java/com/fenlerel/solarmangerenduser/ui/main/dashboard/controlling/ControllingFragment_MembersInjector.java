/*
 * Dagger members injector that fills a ControllingFragment's actions field from a provider. Each
 * injectMembers call asks the provider for a value, so the provider decides whether instances are
 * shared.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.controlling;

import com.fenlerel.solarmangerenduser.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ControllingFragment_MembersInjector
    implements MembersInjector<ControllingFragment> {
  private final Provider<ControllingContract.Actions> mActionsProvider;

  public ControllingFragment_MembersInjector(
      Provider<ControllingContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<ControllingFragment> create(
      Provider<ControllingContract.Actions> mActionsProvider) {
    return new ControllingFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(ControllingFragment instance) {
    // The base fragment's injector does the actual field assignment.
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}
