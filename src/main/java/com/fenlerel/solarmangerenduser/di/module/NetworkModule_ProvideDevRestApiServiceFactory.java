/*
 * Supplies a RestApiService by taking an OkHttpClient from its provider and passing it to
 * NetworkModule.provideDevRestApiService, rejecting a null result with a NullPointerException. It
 * differs from the prod factory in this package only in the module method it calls.
 */
package com.fenlerel.solarmangerenduser.di.module;

import com.fenlerel.solarmangerenduser.data.network.RestApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideDevRestApiServiceFactory implements Factory<RestApiService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideDevRestApiServiceFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RestApiService get() {
    // Each get asks the client provider again and then calls the module method again; this class
    // keeps no service between calls.
    return provideDevRestApiService(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideDevRestApiServiceFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideDevRestApiServiceFactory(module, okHttpClientProvider);
  }

  public static RestApiService provideDevRestApiService(NetworkModule instance,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideDevRestApiService(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
