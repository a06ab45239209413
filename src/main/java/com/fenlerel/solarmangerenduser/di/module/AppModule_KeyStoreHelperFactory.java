/*
 * Supplies IEncryptionHelper by calling AppModule.keyStoreHelper() on each get(). It holds no
 * providers because that module method takes no arguments, and a null return becomes a
 * NullPointerException.
 */
package com.fenlerel.solarmangerenduser.di.module;

import com.fenlerel.solarmangerenduser.data.encryption.IEncryptionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_KeyStoreHelperFactory implements Factory<IEncryptionHelper> {
  private final AppModule module;

  public AppModule_KeyStoreHelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IEncryptionHelper get() {
    // Each call invokes the module method again, because this class keeps no instance of its own.
    return keyStoreHelper(module);
  }

  public static AppModule_KeyStoreHelperFactory create(AppModule module) {
    return new AppModule_KeyStoreHelperFactory(module);
  }

  /** Proxies {@link AppModule#keyStoreHelper()}. */
  public static IEncryptionHelper keyStoreHelper(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.keyStoreHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
