/*
 * Fills EditSensorActivity's injected fields from three providers. The presenter and FragmentUtils
 * are written through the base activity's injector, and DialogUtils goes straight into the
 * activity's field. Each injectMembers call asks every provider for a fresh value, so the
 * component's scoping decides whether instances are shared.
 */
package com.fenlerel.solarmangerenduser.ui.editsensor;

import com.fenlerel.solarmangerenduser.ui.base.BaseActivity_MembersInjector;
import com.fenlerel.solarmangerenduser.utils.DialogUtils;
import com.fenlerel.solarmangerenduser.utils.FragmentUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditSensorActivity_MembersInjector implements MembersInjector<EditSensorActivity> {
  private final Provider<EditSensorContract.Actions> mActionsProvider;

  private final Provider<FragmentUtils> mFragmentUtilsProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  public EditSensorActivity_MembersInjector(Provider<EditSensorContract.Actions> mActionsProvider,
      Provider<FragmentUtils> mFragmentUtilsProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    this.mActionsProvider = mActionsProvider;
    this.mFragmentUtilsProvider = mFragmentUtilsProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
  }

  public static MembersInjector<EditSensorActivity> create(
      Provider<EditSensorContract.Actions> mActionsProvider,
      Provider<FragmentUtils> mFragmentUtilsProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    return new EditSensorActivity_MembersInjector(mActionsProvider, mFragmentUtilsProvider, dialogUtilsProvider);
  }

  @Override
  public void injectMembers(EditSensorActivity instance) {
    BaseActivity_MembersInjector.injectMActions(instance, mActionsProvider.get());
    BaseActivity_MembersInjector.injectMFragmentUtils(instance, mFragmentUtilsProvider.get());
    injectDialogUtils(instance, dialogUtilsProvider.get());
  }

  public static void injectDialogUtils(EditSensorActivity instance, DialogUtils dialogUtils) {
    // Assigns the field directly, so dialogUtils must stay non-private and in this package.
    instance.dialogUtils = dialogUtils;
  }
}
