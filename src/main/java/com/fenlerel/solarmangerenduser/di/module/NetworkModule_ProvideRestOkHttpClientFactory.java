/*
 * Supplies the OkHttpClient that the REST service factories take as input. It pulls an
 * HttpLoggingInterceptor and a TokenInterceptor from their providers and gives both to
 * NetworkModule.provideRestOkHttpClient, which builds the client. The result is checked for null
 * before it is returned, so a failed build stops here rather than reaching the service factories.
 */
package com.fenlerel.solarmangerenduser.di.module;

import com.fenlerel.solarmangerenduser.data.network.TokenInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideRestOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<TokenInterceptor> tokenInterceptorProvider;

  public NetworkModule_ProvideRestOkHttpClientFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.tokenInterceptorProvider = tokenInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both interceptors are fetched before the module method runs. The order in which they are
    // attached to the client is therefore decided inside provideRestOkHttpClient, not by the
    // argument order here.
    return provideRestOkHttpClient(module, loggingInterceptorProvider.get(), tokenInterceptorProvider.get());
  }

  public static NetworkModule_ProvideRestOkHttpClientFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider) {
    return new NetworkModule_ProvideRestOkHttpClientFactory(module, loggingInterceptorProvider, tokenInterceptorProvider);
  }

  public static OkHttpClient provideRestOkHttpClient(NetworkModule instance,
      HttpLoggingInterceptor logging, TokenInterceptor tokenInterceptor) {
    return Preconditions.checkNotNull(instance.provideRestOkHttpClient(logging, tokenInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
