/*
 * Dagger member injector for DashboardFragment. It holds one provider per injected field, and
 * injectMembers asks each provider for a value at injection time and writes it into the fragment.
 * The actions field is declared in the base fragment, so that write goes through
 * BaseFragment_MembersInjector. The DialogUtils field is written by the static helper in this
 * class.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard;

import com.fenlerel.solarmangerenduser.ui.base.BaseFragment_MembersInjector;
import com.fenlerel.solarmangerenduser.utils.DialogUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a DashboardFragment's injected fields from providers: the base fragment's actions and
 * this fragment's DialogUtils.
 */
public final class DashboardFragment_MembersInjector
        implements MembersInjector<DashboardFragment> {
  private final Provider<DashboardContract.Actions> mActionsProvider;

  private final Provider<DialogUtils> mDialogUtilsProvider;

  public DashboardFragment_MembersInjector(
      Provider<DashboardContract.Actions> mActionsProvider,
      Provider<DialogUtils> mDialogUtilsProvider) {
    this.mActionsProvider = mActionsProvider;
    this.mDialogUtilsProvider = mDialogUtilsProvider;
  }

  public static MembersInjector<DashboardFragment> create(
      Provider<DashboardContract.Actions> mActionsProvider,
      Provider<DialogUtils> mDialogUtilsProvider) {
    return new DashboardFragment_MembersInjector(mActionsProvider, mDialogUtilsProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    // The base-class field is filled first, then this class's own field; each call to get() takes
    // a value from its provider at that moment.
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
    injectMDialogUtils(instance, mDialogUtilsProvider.get());
  }

  public static void injectMDialogUtils(DashboardFragment instance, DialogUtils mDialogUtils) {
    instance.mDialogUtils = mDialogUtils;
  }
}
