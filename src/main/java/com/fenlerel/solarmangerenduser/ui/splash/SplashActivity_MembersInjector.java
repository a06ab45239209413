/*
 * Dagger members injector for SplashActivity. It holds a provider for the presenter actions and
 * one for FragmentUtils. Each injectMembers call takes one value from each provider and stores it
 * in the activity through BaseActivity's static setters, because both fields are declared on the
 * base class.
 */
package com.fenlerel.solarmangerenduser.ui.splash;

import com.fenlerel.solarmangerenduser.ui.base.BaseActivity_MembersInjector;
import com.fenlerel.solarmangerenduser.utils.FragmentUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashContract.Actions> mActionsProvider;

  private final Provider<FragmentUtils> mFragmentUtilsProvider;

  public SplashActivity_MembersInjector(
      Provider<SplashContract.Actions> mActionsProvider,
      Provider<FragmentUtils> mFragmentUtilsProvider) {
    this.mActionsProvider = mActionsProvider;
    this.mFragmentUtilsProvider = mFragmentUtilsProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashContract.Actions> mActionsProvider,
      Provider<FragmentUtils> mFragmentUtilsProvider) {
    return new SplashActivity_MembersInjector(mActionsProvider, mFragmentUtilsProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // This sets mActions, which SplashActivity.onCreate calls right after injection.
    BaseActivity_MembersInjector.injectMActions(instance, mActionsProvider.get());
    BaseActivity_MembersInjector.injectMFragmentUtils(instance, mFragmentUtilsProvider.get());
  }
}
