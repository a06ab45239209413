/*
 * Fills LoginFragment's mActions field from a Provider of LoginFragmentContract.Actions through
 * BaseFragment_MembersInjector. injectMembers asks the provider for a value on each call, so
 * whether fragments share one presenter depends on the provider's binding.
 */
package com.fenlerel.solarmangerenduser.ui.login.loginfragment;

import com.fenlerel.solarmangerenduser.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginFragmentContract.Actions> mActionsProvider;

  public LoginFragment_MembersInjector(Provider<LoginFragmentContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<LoginFragmentContract.Actions> mActionsProvider) {
    return new LoginFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}
