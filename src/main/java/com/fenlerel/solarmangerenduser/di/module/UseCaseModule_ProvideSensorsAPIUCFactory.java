/*
 * Supplies SensorsAPIUC to Dagger by calling UseCaseModule.provideSensorsAPIUC with a
 * RetrofitProviderFactory taken from its provider. get() resolves that dependency and routes
 * through the static provideSensorsAPIUC, which other callers can also invoke directly.
 */
package com.fenlerel.solarmangerenduser.di.module;

import com.fenlerel.solarmangerenduser.data.usecase.SensorsAPIUC;
import com.fenlerel.solarmangerenduser.utils.RetrofitProviderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideSensorsAPIUCFactory implements Factory<SensorsAPIUC> {
  private final UseCaseModule module;

  private final Provider<RetrofitProviderFactory> retrofitProviderFactoryProvider;

  public UseCaseModule_ProvideSensorsAPIUCFactory(
      UseCaseModule module,
      Provider<RetrofitProviderFactory> retrofitProviderFactoryProvider) {
    this.module = module;
    this.retrofitProviderFactoryProvider = retrofitProviderFactoryProvider;
  }

  @Override
  public SensorsAPIUC get() {
    // Nothing is cached here, so every get() fetches the dependency again and calls the module
    // method again.
    return provideSensorsAPIUC(module, retrofitProviderFactoryProvider.get());
  }

  public static UseCaseModule_ProvideSensorsAPIUCFactory create(UseCaseModule module,
      Provider<RetrofitProviderFactory> retrofitProviderFactoryProvider) {
    return new UseCaseModule_ProvideSensorsAPIUCFactory(module, retrofitProviderFactoryProvider);
  }

  public static SensorsAPIUC provideSensorsAPIUC(UseCaseModule instance,
      RetrofitProviderFactory retrofitProviderFactory) {
    // A null from the module throws NullPointerException with this message, so null never enters
    // the graph.
    return Preconditions.checkNotNull(instance.provideSensorsAPIUC(retrofitProviderFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
