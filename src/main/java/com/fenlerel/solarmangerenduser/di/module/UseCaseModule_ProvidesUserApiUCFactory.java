/*
 * Builds UserApiUC for Dagger from three dependencies: RetrofitProviderFactory, PreferenceHelper
 * and TokenInterceptor. Each is held as a Provider and resolved only when get() runs. create() and
 * the constructor just store the module and the providers. get() passes the resolved values to the
 * static providesUserApiUC, which calls the module and rejects null.
 */
package com.fenlerel.solarmangerenduser.di.module;

import com.fenlerel.solarmangerenduser.data.network.TokenInterceptor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.data.usecase.UserApiUC;
import com.fenlerel.solarmangerenduser.utils.RetrofitProviderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvidesUserApiUCFactory implements Factory<UserApiUC> {
  private final UseCaseModule module;

  /**
   * Providers rather than instances, so nothing is resolved until get() is called.
   */
  private final Provider<RetrofitProviderFactory> retrofitProviderFactoryProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<TokenInterceptor> tokenInterceptorProvider;

  public UseCaseModule_ProvidesUserApiUCFactory(
      UseCaseModule module,
      Provider<RetrofitProviderFactory> retrofitProviderFactoryProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider) {
    this.module = module;
    this.retrofitProviderFactoryProvider = retrofitProviderFactoryProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.tokenInterceptorProvider = tokenInterceptorProvider;
  }

  @Override
  public UserApiUC get() {
    // Values are resolved in field order and passed by position, so this order must match the
    // module method's parameters: factory, preferences, interceptor.
    return providesUserApiUC(module, retrofitProviderFactoryProvider.get(), preferenceHelperProvider.get(), tokenInterceptorProvider.get());
  }

  public static UseCaseModule_ProvidesUserApiUCFactory create(UseCaseModule module,
      Provider<RetrofitProviderFactory> retrofitProviderFactoryProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider) {
    return new UseCaseModule_ProvidesUserApiUCFactory(module, retrofitProviderFactoryProvider, preferenceHelperProvider, tokenInterceptorProvider);
  }

  public static UserApiUC providesUserApiUC(UseCaseModule instance,
      RetrofitProviderFactory retrofitProviderFactory, PreferenceHelper preferenceHelper,
      TokenInterceptor tokenInterceptor) {
    // Throws NullPointerException with this message if UseCaseModule.providesUserApiUC returns
    // null.
    return Preconditions.checkNotNull(instance.providesUserApiUC(retrofitProviderFactory, preferenceHelper, tokenInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
