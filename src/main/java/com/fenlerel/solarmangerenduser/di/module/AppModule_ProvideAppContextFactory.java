package com.fenlerel.solarmangerenduser.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the Context. It has no provider inputs because
 * AppModule.provideAppContext() takes no arguments.
 */
public final class AppModule_ProvideAppContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideAppContextFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Delegates to the static proxy so the null check applies on every call.
   */
  @Override
  public Context get() {
    return provideAppContext(module);
  }

  /**
   * Each call builds a new factory around the same module instance.
   */
  public static AppModule_ProvideAppContextFactory create(AppModule module) {
    return new AppModule_ProvideAppContextFactory(module);
  }

  /** Proxies {@link AppModule#provideAppContext()}. */
  public static Context provideAppContext(AppModule instance) {
    // A null from the module fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideAppContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
