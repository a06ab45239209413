/*
 * Fills a DevicesFragment's injected fields from two providers: the presenter actions go through
 * the base fragment's injector, and the dialog helper is set directly.
 */
package com.fenlerel.solarmangerenduser.ui.main.settings.sensor.devices;

import com.fenlerel.solarmangerenduser.ui.base.BaseFragment_MembersInjector;
import com.fenlerel.solarmangerenduser.utils.DialogUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicesFragment_MembersInjector implements MembersInjector<DevicesFragment> {
  private final Provider<DevicesContract.Actions> mActionsProvider;

  private final Provider<DialogUtils> mDialogUtilsProvider;

  public DevicesFragment_MembersInjector(Provider<DevicesContract.Actions> mActionsProvider,
      Provider<DialogUtils> mDialogUtilsProvider) {
    this.mActionsProvider = mActionsProvider;
    this.mDialogUtilsProvider = mDialogUtilsProvider;
  }

  public static MembersInjector<DevicesFragment> create(
      Provider<DevicesContract.Actions> mActionsProvider,
      Provider<DialogUtils> mDialogUtilsProvider) {
    return new DevicesFragment_MembersInjector(mActionsProvider, mDialogUtilsProvider);
  }

  @Override
  public void injectMembers(DevicesFragment instance) {
    // Each call to injectMembers asks both providers again, so whether instances are shared
    // depends on how the providers are scoped.
    BaseFragment_MembersInjector.injectMActions(instance, mActionsProvider.get());
    injectMDialogUtils(instance, mDialogUtilsProvider.get());
  }

  public static void injectMDialogUtils(DevicesFragment instance, DialogUtils mDialogUtils) {
    // Writes the field directly, so mDialogUtils must stay non-private and in this package.
    instance.mDialogUtils = mDialogUtils;
  }
}
