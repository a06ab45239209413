/*
 * Dagger factory for RetrofitProviderFactory. It holds the module and two RestApiService
 * providers, one for the dev binding and one for the prod binding. On get() it resolves both and
 * hands them to UtilsModule.provideRetrofitProviderFactory through the static helper, which
 * rejects null.
 */
package com.fenlerel.solarmangerenduser.di.module;

import com.fenlerel.solarmangerenduser.data.network.RestApiService;
import com.fenlerel.solarmangerenduser.utils.RetrofitProviderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvideRetrofitProviderFactoryFactory implements Factory<RetrofitProviderFactory> {
  private final UtilsModule module;

  /**
   * Both providers have the same type, so here only their position tells dev and prod apart.
   */
  private final Provider<RestApiService> devRestApiServiceProvider;

  private final Provider<RestApiService> prodRestApiServiceProvider;

  public UtilsModule_ProvideRetrofitProviderFactoryFactory(
      UtilsModule module,
      Provider<RestApiService> devRestApiServiceProvider,
      Provider<RestApiService> prodRestApiServiceProvider) {
    this.module = module;
    this.devRestApiServiceProvider = devRestApiServiceProvider;
    this.prodRestApiServiceProvider = prodRestApiServiceProvider;
  }

  @Override
  public RetrofitProviderFactory get() {
    // Dev goes first and prod second. Swapping them would still compile, since the types are the
    // same, and each service would silently reach the other parameter.
    return provideRetrofitProviderFactory(module, devRestApiServiceProvider.get(), prodRestApiServiceProvider.get());
  }

  public static UtilsModule_ProvideRetrofitProviderFactoryFactory create(UtilsModule module,
      Provider<RestApiService> devRestApiServiceProvider,
      Provider<RestApiService> prodRestApiServiceProvider) {
    return new UtilsModule_ProvideRetrofitProviderFactoryFactory(module, devRestApiServiceProvider, prodRestApiServiceProvider);
  }

  public static RetrofitProviderFactory provideRetrofitProviderFactory(UtilsModule instance,
      RestApiService devRestApiService, RestApiService prodRestApiService) {
    return Preconditions.checkNotNull(instance.provideRetrofitProviderFactory(devRestApiService, prodRestApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
