/*
 * Gives a SolarPredictionFragmentInfo its Actions. It takes one from the provider it was built
 * with and passes it to the base fragment's injection helper.
 */
package com.fenlerel.solarmangerenduser.ui.main.solarwebview;

import com.fenlerel.solarmangerenduser.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SolarPredictionFragmentInfo_MembersInjector implements MembersInjector<SolarPredictionFragmentInfo> {
  private final Provider<SolarWebViewContract.Actions> mActionsProvider;

  public SolarPredictionFragmentInfo_MembersInjector(Provider<SolarWebViewContract.Actions> mActionsProvider) {
    this.mActionsProvider = mActionsProvider;
  }

  public static MembersInjector<SolarPredictionFragmentInfo> create(
      Provider<SolarWebViewContract.Actions> mActionsProvider) {
    return new SolarPredictionFragmentInfo_MembersInjector(mActionsProvider);
  }

  @Override
  public void injectMembers(SolarPredictionFragmentInfo instance) {
    // The provider is asked again on every injection, so each fragment gets whatever the provider
    // yields at that moment.
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
  }
}
