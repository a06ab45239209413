/*
 * Fills the injected fields of UserDetailedFragment from two providers. injectMembers sets the
 * presenter through the base fragment's injector and then sets the dialog helper directly. It is
 * obtained through create with both providers, and each call takes a fresh get() from every
 * provider.
 */
package com.fenlerel.solarmangerenduser.ui.main.userdetailed;

import com.fenlerel.solarmangerenduser.ui.base.BaseFragment_MembersInjector;
import com.fenlerel.solarmangerenduser.utils.DialogUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDetailedFragment_MembersInjector
        implements MembersInjector<UserDetailedFragment> {
  private final Provider<UserDetailedFragmentContract.Actions> mActionsProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  public UserDetailedFragment_MembersInjector(
      Provider<UserDetailedFragmentContract.Actions> mActionsProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    this.mActionsProvider = mActionsProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
  }

  public static MembersInjector<UserDetailedFragment> create(
      Provider<UserDetailedFragmentContract.Actions> mActionsProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    return new UserDetailedFragment_MembersInjector(mActionsProvider, dialogUtilsProvider);
  }

  /**
   * The presenter is injected first, through BaseFragment's injector, and the dialog helper
   * second.
   */
  @Override
  public void injectMembers(UserDetailedFragment instance) {
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
    injectDialogUtils(instance, dialogUtilsProvider.get());
  }

  /**
   * Writes the package-visible field directly, which is why the field cannot be private.
   */
  public static void injectDialogUtils(UserDetailedFragment instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }
}
