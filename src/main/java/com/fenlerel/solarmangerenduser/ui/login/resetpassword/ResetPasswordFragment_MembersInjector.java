/*
 * Fills the fragment's mActions field through the base fragment's injection helper, using a value
 * taken from the stored Provider on each injectMembers call.
 */
package com.fenlerel.solarmangerenduser.ui.login.resetpassword;

import com.fenlerel.solarmangerenduser.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordFragment_MembersInjector implements MembersInjector<ResetPasswordFragment> {
  private final Provider<ResetPasswordContract.Actions> mActionsProvider;

  public ResetPasswordFragment_MembersInjector(Provider<ResetPasswordContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<ResetPasswordFragment> create(Provider<ResetPasswordContract.Actions> mActionsProvider) {
    return new ResetPasswordFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(ResetPasswordFragment instance) {
    // Calls get() once per injection; whether the instance is shared depends on how the provider
    // is bound.
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}
