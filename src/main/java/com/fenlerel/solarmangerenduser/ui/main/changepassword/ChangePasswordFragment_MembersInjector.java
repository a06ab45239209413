/*
 * Supplies a ChangePasswordFragment with its two injected dependencies. injectMembers calls get()
 * on each provider. It assigns mActions through the base fragment's injector and sets dialogUtils
 * directly.
 */
package com.fenlerel.solarmangerenduser.ui.main.changepassword;

import com.fenlerel.solarmangerenduser.ui.base.BaseFragment_MembersInjector;
import com.fenlerel.solarmangerenduser.utils.DialogUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  private final Provider<ChangePasswordFragmentContract.Actions> mActionsProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  public ChangePasswordFragment_MembersInjector(Provider<ChangePasswordFragmentContract.Actions> mActionsProvider, Provider<DialogUtils> dialogUtilsProvider) {
    this.mActionsProvider = mActionsProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
  }

  public static MembersInjector<ChangePasswordFragment> create(Provider<ChangePasswordFragmentContract.Actions> mActionsProvider, Provider<DialogUtils> dialogUtilsProvider) {
    return new ChangePasswordFragment_MembersInjector(mActionsProvider, dialogUtilsProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // mActions is inherited from BaseFragment, so its assignment goes through the base class's
    // injector.
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
    injectDialogUtils(instance, dialogUtilsProvider.get());
  }

  /**
   * Assigns the field directly, which requires dialogUtils to stay non-private and in this
   * package.
   */
  public static void injectDialogUtils(ChangePasswordFragment instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }
}
