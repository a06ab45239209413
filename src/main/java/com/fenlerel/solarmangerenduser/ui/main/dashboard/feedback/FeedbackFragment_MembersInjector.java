/*
 * Dagger members injector that fills a FeedbackFragment's actions field. Each injectMembers call
 * takes a fresh value from the provider, so the provider decides whether instances are shared.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.feedback;

import com.fenlerel.solarmangerenduser.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<FeedbackContract.Actions> mActionsProvider;

  public FeedbackFragment_MembersInjector(Provider<FeedbackContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<FeedbackFragment> create(
      Provider<FeedbackContract.Actions> mActionsProvider) {
    return new FeedbackFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    // The base fragment's injector does the actual assignment.
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}
