/*
 * Fills ForgotPasswordFragment's mActions field from a Provider of ForgotPasswordContract.Actions,
 * and leaves the field write to BaseFragment_MembersInjector. create wraps a provider in a new
 * injector. injectMembers asks the provider for a value on every call, so whether fragments share
 * one presenter depends on the provider's binding.
 */
package com.fenlerel.solarmangerenduser.ui.login.forgotpassword;

import com.fenlerel.solarmangerenduser.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordFragment_MembersInjector implements MembersInjector<ForgotPasswordFragment> {
  private final Provider<ForgotPasswordContract.Actions> mActionsProvider;

  public ForgotPasswordFragment_MembersInjector(
      Provider<ForgotPasswordContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<ForgotPasswordFragment> create(
      Provider<ForgotPasswordContract.Actions> mActionsProvider) {
    return new ForgotPasswordFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}
