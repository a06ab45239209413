/*
 * Supplies a RestApiService by taking an OkHttpClient from its provider and passing it to
 * NetworkModule.provideProdRestApiService, rejecting a null result with a NullPointerException. It
 * differs from the dev factory in this package only in the module method it calls.
 */
package com.fenlerel.solarmangerenduser.di.module;

import com.fenlerel.solarmangerenduser.data.network.RestApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideProdRestApiServiceFactory implements Factory<RestApiService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideProdRestApiServiceFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RestApiService get() {
    // Each get asks the client provider again and then calls the module method again; this class
    // keeps no service between calls.
    return provideProdRestApiService(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideProdRestApiServiceFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideProdRestApiServiceFactory(module, okHttpClientProvider);
  }

  public static RestApiService provideProdRestApiService(NetworkModule instance,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideProdRestApiService(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
