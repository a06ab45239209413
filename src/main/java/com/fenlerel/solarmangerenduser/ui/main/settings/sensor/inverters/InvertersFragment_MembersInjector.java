/*
 * Fills the injected fields of an InvertersFragment from two providers. The presenter is set
 * through the base-class injector, and the DialogUtils instance is written straight into the
 * fragment's field.
 */
package com.fenlerel.solarmangerenduser.ui.main.settings.sensor.inverters;

import com.fenlerel.solarmangerenduser.ui.base.BaseFragment_MembersInjector;
import com.fenlerel.solarmangerenduser.utils.DialogUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InvertersFragment_MembersInjector implements MembersInjector<InvertersFragment> {
  private final Provider<InvertersContract.Actions> mActionsProvider;

  private final Provider<DialogUtils> mDialogUtilsProvider;

  public InvertersFragment_MembersInjector(Provider<InvertersContract.Actions> mActionsProvider,
      Provider<DialogUtils> mDialogUtilsProvider) {
    this.mActionsProvider = mActionsProvider;
    this.mDialogUtilsProvider = mDialogUtilsProvider;
  }

  public static MembersInjector<InvertersFragment> create(
      Provider<InvertersContract.Actions> mActionsProvider,
      Provider<DialogUtils> mDialogUtilsProvider) {
    return new InvertersFragment_MembersInjector(mActionsProvider, mDialogUtilsProvider);
  }

  @Override
  public void injectMembers(InvertersFragment instance) {
    // mActions is declared in BaseFragment, so the base injector sets it; each call to
    // injectMembers takes a fresh get() from every provider.
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
    injectMDialogUtils(instance, mDialogUtilsProvider.get());
  }

  // Static, so the field can be set without an injector instance; it writes the package-private
  // field directly.
  public static void injectMDialogUtils(InvertersFragment instance, DialogUtils mDialogUtils) {
    instance.mDialogUtils = mDialogUtils;
  }
}
