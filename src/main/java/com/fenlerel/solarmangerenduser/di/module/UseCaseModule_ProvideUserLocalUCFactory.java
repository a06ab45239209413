/*
 * Dagger factory that yields UserLocalUC from UseCaseModule.provideUserLocalUC, which takes no
 * dependencies; each get() calls the module method again.
 */
package com.fenlerel.solarmangerenduser.di.module;

import com.fenlerel.solarmangerenduser.data.usecase.UserLocalUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseCaseModule_ProvideUserLocalUCFactory implements Factory<UserLocalUC> {
  private final UseCaseModule module;

  public UseCaseModule_ProvideUserLocalUCFactory(UseCaseModule module) {
    this.module = module;
  }

  @Override
  public UserLocalUC get() {
    return provideUserLocalUC(module);
  }

  public static UseCaseModule_ProvideUserLocalUCFactory create(UseCaseModule module) {
    return new UseCaseModule_ProvideUserLocalUCFactory(module);
  }

  public static UserLocalUC provideUserLocalUC(UseCaseModule instance) {
    // A null from the module method fails at once with NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideUserLocalUC(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
