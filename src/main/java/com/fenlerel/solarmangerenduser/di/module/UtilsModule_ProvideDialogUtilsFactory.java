/*
 * Dagger factory that produces DialogUtils through UtilsModule.provideDialogUtils. It stores only
 * the module, so each get() invokes the module method again.
 */
package com.fenlerel.solarmangerenduser.di.module;

import com.fenlerel.solarmangerenduser.utils.DialogUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvideDialogUtilsFactory implements Factory<DialogUtils> {
  private final UtilsModule module;

  public UtilsModule_ProvideDialogUtilsFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public DialogUtils get() {
    return provideDialogUtils(module);
  }

  public static UtilsModule_ProvideDialogUtilsFactory create(UtilsModule module) {
    return new UtilsModule_ProvideDialogUtilsFactory(module);
  }

  public static DialogUtils provideDialogUtils(UtilsModule instance) {
    // A null result throws NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideDialogUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
