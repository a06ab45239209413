/*
 * Dagger factory that produces FragmentUtils through UtilsModule.provideFragmentUtils. It stores
 * only the module, so each get() invokes the module method again.
 */
package com.fenlerel.solarmangerenduser.di.module;

import com.fenlerel.solarmangerenduser.utils.FragmentUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvideFragmentUtilsFactory implements Factory<FragmentUtils> {
  private final UtilsModule module;

  public UtilsModule_ProvideFragmentUtilsFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public FragmentUtils get() {
    return provideFragmentUtils(module);
  }

  public static UtilsModule_ProvideFragmentUtilsFactory create(UtilsModule module) {
    return new UtilsModule_ProvideFragmentUtilsFactory(module);
  }

  public static FragmentUtils provideFragmentUtils(UtilsModule instance) {
    // If the module returns null, this throws NullPointerException with the message instead of
    // binding null.
    return Preconditions.checkNotNull(instance.provideFragmentUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
