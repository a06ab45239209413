/*
 * Dagger members injector for SwitchingTimesActivity. It holds providers for the presenter and
 * FragmentUtils, and injectMembers writes the value from each into the fields the activity
 * inherits from BaseActivity.
 */
package com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher;

import com.fenlerel.solarmangerenduser.ui.base.BaseActivity_MembersInjector;
import com.fenlerel.solarmangerenduser.utils.FragmentUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwitchingTimesActivity_MembersInjector implements MembersInjector<SwitchingTimesActivity> {
  private final Provider<SwitchingTimesActivityContract.Actions> mActionsProvider;

  private final Provider<FragmentUtils> mFragmentUtilsProvider;

  public SwitchingTimesActivity_MembersInjector(
      Provider<SwitchingTimesActivityContract.Actions> mActionsProvider,
      Provider<FragmentUtils> mFragmentUtilsProvider) {
    this.mActionsProvider = mActionsProvider;
    this.mFragmentUtilsProvider = mFragmentUtilsProvider;
  }

  /**
   * Factory equivalent to the constructor.
   */
  public static MembersInjector<SwitchingTimesActivity> create(
      Provider<SwitchingTimesActivityContract.Actions> mActionsProvider,
      Provider<FragmentUtils> mFragmentUtilsProvider) {
    return new SwitchingTimesActivity_MembersInjector(mActionsProvider, mFragmentUtilsProvider);
  }

  /**
   * Each provider's get() is called on every injection, so the providers, not this class, decide
   * whether instances are shared.
   */
  @Override
  public void injectMembers(SwitchingTimesActivity instance) {
    BaseActivity_MembersInjector.injectMActions(instance, mActionsProvider.get());
    BaseActivity_MembersInjector.injectMFragmentUtils(instance, mFragmentUtilsProvider.get());
  }
}
