/*
 * Fills the actions field of a SupportEmailFragment through Dagger's MembersInjector contract:
 * each injectMembers call takes one SupportEmailContract.Actions from the provider and sets it
 * through BaseFragment_MembersInjector.injectMActions.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.feedback;

import com.fenlerel.solarmangerenduser.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportEmailFragment_MembersInjector implements MembersInjector<SupportEmailFragment> {
  private final Provider<SupportEmailContract.Actions> mActionsProvider;

  public SupportEmailFragment_MembersInjector(Provider<SupportEmailContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<SupportEmailFragment> create(Provider<SupportEmailContract.Actions> mActionsProvider) {
    return new SupportEmailFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(SupportEmailFragment instance) {
    // get runs on every injection, so whether fragments share one presenter depends on how the
    // provider is scoped.
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}
