/*
 * Supplies a LoginActivity with its presenter and fragment helper through Dagger's
 * MembersInjector. The two providers are kept from construction, and create is a static factory
 * that does the same as the constructor. Each injectMembers call takes one value from each
 * provider and passes it to the base activity's injector, which sets the mActions and
 * mFragmentUtils fields.
 */
package com.fenlerel.solarmangerenduser.ui.login;

import com.fenlerel.solarmangerenduser.ui.base.BaseActivity_MembersInjector;
import com.fenlerel.solarmangerenduser.utils.FragmentUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginContract.Actions> mActionsProvider;

  private final Provider<FragmentUtils> mFragmentUtilsProvider;

  public LoginActivity_MembersInjector(
      Provider<LoginContract.Actions> mActionsProvider,
      Provider<FragmentUtils> mFragmentUtilsProvider) {
    this.mActionsProvider = mActionsProvider;
    this.mFragmentUtilsProvider = mFragmentUtilsProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginContract.Actions> mActionsProvider,
      Provider<FragmentUtils> mFragmentUtilsProvider) {
    return new LoginActivity_MembersInjector(mActionsProvider, mFragmentUtilsProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMActions(instance, mActionsProvider.get());
    BaseActivity_MembersInjector.injectMFragmentUtils(instance, mFragmentUtilsProvider.get());
  }
}
