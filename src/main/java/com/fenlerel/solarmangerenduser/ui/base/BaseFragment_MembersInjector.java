/*
 * Dagger member injector that sets BaseFragment's actions field from its provider, taking one
 * value per injectMembers call. The field is package-visible so this class can assign it directly.
 * It must run before onAttach, or the fragment will not attach itself to its actions.
 */
package com.fenlerel.solarmangerenduser.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<A extends BaseContract.BaseActions> implements MembersInjector<BaseFragment<A>> {
  private final Provider<A> mActionsProvider;

  public BaseFragment_MembersInjector(Provider<A> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static <A extends BaseContract.BaseActions> MembersInjector<BaseFragment<A>> create(
      Provider<A> mActionsProvider) {
    return new BaseFragment_MembersInjector<A>(mActionsProvider);
  }

  @Override
  public void injectMembers(BaseFragment<A> instance) {
    injectMActions(instance, mActionsProvider.get());
  }

  public static <A extends BaseContract.BaseActions> void injectMActions(
      BaseFragment<A> instance, A mActions) {
    instance.mActions = mActions;
  }
}
