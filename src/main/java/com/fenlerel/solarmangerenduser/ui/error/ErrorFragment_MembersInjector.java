/*
 * Supplies an ErrorFragment with its presenter through Dagger's MembersInjector. Each
 * injectMembers call takes a value from the provider and hands it to the base fragment's injector,
 * which sets the mActions field.
 */
package com.fenlerel.solarmangerenduser.ui.error;

import com.fenlerel.solarmangerenduser.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ErrorFragment_MembersInjector implements MembersInjector<ErrorFragment> {
  private final Provider<ErrorContract.Actions> mActionsProvider;

  public ErrorFragment_MembersInjector(Provider<ErrorContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<ErrorFragment> create(
      Provider<ErrorContract.Actions> mActionsProvider) {
    return new ErrorFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(ErrorFragment instance) {
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}
