/*
 * Dagger module that declares singletons for the fragment and dialog helpers and for a
 * RetrofitProviderFactory built from two RestApiService bindings.
 */
package com.fenlerel.solarmangerenduser.di.module;

import com.fenlerel.solarmangerenduser.data.network.RestApiService;
import com.fenlerel.solarmangerenduser.utils.DialogUtils;
import com.fenlerel.solarmangerenduser.utils.FragmentUtils;
import com.fenlerel.solarmangerenduser.utils.RetrofitProviderFactory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class UtilsModule {

    @Provides
    @Singleton
    FragmentUtils provideFragmentUtils() {
        return new FragmentUtils();
    }

    @Provides
    @Singleton
    DialogUtils provideDialogUtils() {
        return new DialogUtils();
    }

    @Provides
    @Singleton
    RetrofitProviderFactory provideRetrofitProviderFactory(@Named("DEV_SERVER") RestApiService devRestApiService,
                                                           @Named("PROD_SERVER") RestApiService prodRestApiService) {
        return new RetrofitProviderFactory(devRestApiService, prodRestApiService);
    }
}
