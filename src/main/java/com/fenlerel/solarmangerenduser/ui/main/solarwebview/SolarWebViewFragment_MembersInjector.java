/*
 * Gives a SolarWebViewFragment its Actions. It takes one from the provider it was built with and
 * passes it to the base fragment's injection helper.
 */
package com.fenlerel.solarmangerenduser.ui.main.solarwebview;

import com.fenlerel.solarmangerenduser.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SolarWebViewFragment_MembersInjector implements MembersInjector<SolarWebViewFragment> {
  private final Provider<SolarWebViewContract.Actions> mActionsProvider;

  public SolarWebViewFragment_MembersInjector(Provider<SolarWebViewContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<SolarWebViewFragment> create(
      Provider<SolarWebViewContract.Actions> mActionsProvider) {
    return new SolarWebViewFragment_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(SolarWebViewFragment instance) {
    // get is called on each injection, so what the fragment receives depends on how the provider
    // is scoped.
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}
