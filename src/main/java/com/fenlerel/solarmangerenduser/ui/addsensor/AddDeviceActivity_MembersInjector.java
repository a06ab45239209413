/*
 * Dagger members injector for AddDeviceActivity. It fills the activity's mActions and
 * mFragmentUtils fields, both declared on BaseActivity, through BaseActivity_MembersInjector's
 * static setters.
 */
package com.fenlerel.solarmangerenduser.ui.addsensor;

import com.fenlerel.solarmangerenduser.ui.base.BaseActivity_MembersInjector;
import com.fenlerel.solarmangerenduser.utils.FragmentUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddDeviceActivity_MembersInjector implements MembersInjector<AddDeviceActivity> {
  private final Provider<AddDeviceContract.Actions> mActionsProvider;

  private final Provider<FragmentUtils> mFragmentUtilsProvider;

  public AddDeviceActivity_MembersInjector(
      Provider<AddDeviceContract.Actions> mActionsProvider,
      Provider<FragmentUtils> mFragmentUtilsProvider) {
    this.mActionsProvider = mActionsProvider;
    this.mFragmentUtilsProvider = mFragmentUtilsProvider;
  }

  public static MembersInjector<AddDeviceActivity> create(
      Provider<AddDeviceContract.Actions> mActionsProvider,
      Provider<FragmentUtils> mFragmentUtilsProvider) {
    return new AddDeviceActivity_MembersInjector(mActionsProvider, mFragmentUtilsProvider);
  }

  @Override
  public void injectMembers(AddDeviceActivity instance) {
    // Each injection pulls values from the providers. The activity calls this before
    // super.onCreate, so mActions is set before its first use in onCreate.
    BaseActivity_MembersInjector.injectMActions(instance, mActionsProvider.get());
    BaseActivity_MembersInjector.injectMFragmentUtils(instance, mFragmentUtilsProvider.get());
  }
}
