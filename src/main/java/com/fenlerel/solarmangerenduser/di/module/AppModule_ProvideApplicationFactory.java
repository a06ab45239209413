/*
 * Returns the Application held by the given AppModule on each get call through the static
 * provideApplication, which throws a NullPointerException with the message below if the module
 * returns null.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the Application. It has no provider inputs because
 * AppModule.provideApplication() takes no arguments.
 */
public final class AppModule_ProvideApplicationFactory implements Factory<Application> {
  private final AppModule module;

  public AppModule_ProvideApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  /**
   * Same as the constructor; the module is only stored and not called until get runs.
   */
  public static AppModule_ProvideApplicationFactory create(AppModule module) {
    return new AppModule_ProvideApplicationFactory(module);
  }

  /** Proxies {@link AppModule#provideApplication()}. */
  public static Application provideApplication(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
