/*
 * Sets the activity's two injected fields, the actions object and the fragment helper, by calling
 * the base activity's injection helpers with values from two Providers. create and the constructor
 * only store the providers, and values are fetched on each injectMembers call.
 */
package com.fenlerel.solarmangerenduser.ui.main;

import com.fenlerel.solarmangerenduser.ui.base.BaseActivity_MembersInjector;
import com.fenlerel.solarmangerenduser.utils.FragmentUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainContract.Actions> mActionsProvider;

  private final Provider<FragmentUtils> mFragmentUtilsProvider;

  public MainActivity_MembersInjector(Provider<MainContract.Actions> mActionsProvider,
      Provider<FragmentUtils> mFragmentUtilsProvider) {
    this.mActionsProvider = mActionsProvider;
    this.mFragmentUtilsProvider = mFragmentUtilsProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainContract.Actions> mActionsProvider,
      Provider<FragmentUtils> mFragmentUtilsProvider) {
    return new MainActivity_MembersInjector(mActionsProvider, mFragmentUtilsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Both fields are declared in the base activity, which is why its injection helpers do the
    // assignment.
    BaseActivity_MembersInjector.injectMActions(instance, mActionsProvider.get());
    BaseActivity_MembersInjector.injectMFragmentUtils(instance, mFragmentUtilsProvider.get());
  }
}
