/*
 * Supplies a TokenInterceptor built by NetworkModule.provideTokenInterceptor from the
 * PreferenceHelper taken from its provider. The TokenInterceptor type is consumed by the REST
 * client factory and by UseCaseModule.providesUserApiUC. Whether they get one shared instance
 * depends on the scope put on the binding, not on this class, which calls the module on every get.
 */
package com.fenlerel.solarmangerenduser.di.module;

import com.fenlerel.solarmangerenduser.data.network.TokenInterceptor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideTokenInterceptorFactory implements Factory<TokenInterceptor> {
  private final NetworkModule module;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public NetworkModule_ProvideTokenInterceptorFactory(NetworkModule module,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    this.module = module;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public TokenInterceptor get() {
    return provideTokenInterceptor(module, preferenceHelperProvider.get());
  }

  public static NetworkModule_ProvideTokenInterceptorFactory create(NetworkModule module,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new NetworkModule_ProvideTokenInterceptorFactory(module, preferenceHelperProvider);
  }

  public static TokenInterceptor provideTokenInterceptor(NetworkModule instance,
      PreferenceHelper pref) {
    // Throws a NullPointerException if the module returns null, so the interceptor handed to the
    // client and use cases is never null.
    return Preconditions.checkNotNull(instance.provideTokenInterceptor(pref), "Cannot return null from a non-@Nullable @Provides method");
  }
}
