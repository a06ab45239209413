/*
 * Supplies PreferenceHelper by resolving an IEncryptionHelper from its provider and passing it to
 * AppModule.preferenceHelper on every get(). That provider is the only dependency, so whatever it
 * yields on a given call becomes the argument to the module. A null result from the module is
 * rejected with a NullPointerException.
 */
package com.fenlerel.solarmangerenduser.di.module;

import com.fenlerel.solarmangerenduser.data.encryption.IEncryptionHelper;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_PreferenceHelperFactory implements Factory<PreferenceHelper> {
  private final AppModule module;

  private final Provider<IEncryptionHelper> keyStoreHelperProvider;

  public AppModule_PreferenceHelperFactory(
      AppModule module, Provider<IEncryptionHelper> keyStoreHelperProvider) {
    this.module = module;
    this.keyStoreHelperProvider = keyStoreHelperProvider;
  }

  @Override
  public PreferenceHelper get() {
    // The encryption helper is fetched before the module method runs, so a failure in that
    // provider stops the preference helper from being built.
    return preferenceHelper(module, keyStoreHelperProvider.get());
  }

  public static AppModule_PreferenceHelperFactory create(
      AppModule module, Provider<IEncryptionHelper> keyStoreHelperProvider) {
    return new AppModule_PreferenceHelperFactory(module, keyStoreHelperProvider);
  }

  /** Proxies {@link AppModule#preferenceHelper}. */
  public static PreferenceHelper preferenceHelper(
      AppModule instance, IEncryptionHelper iEncryptionHelper) {
    return Preconditions.checkNotNull(
        instance.preferenceHelper(iEncryptionHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
