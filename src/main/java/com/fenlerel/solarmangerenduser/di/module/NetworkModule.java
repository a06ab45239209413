/*
 * Builds the HTTP stack for the REST API: a logging interceptor whose level depends on the build
 * type, a token interceptor fed from the preference helper, and a client that chains them. Two
 * named RestApiService singletons are built on that client; each is a Retrofit proxy that parses
 * JSON with Gson and returns RxJava 2 types. A disk cache in the app cache directory is provided
 * as a separate binding.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import com.fenlerel.solarmangerenduser.AppConst;
import com.fenlerel.solarmangerenduser.BuildConfig;
import com.fenlerel.solarmangerenduser.data.network.RestApiService;
import com.fenlerel.solarmangerenduser.data.network.TokenInterceptor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One OkHttpClient for both servers; the DEV and PROD services differ only in their base URL.
 * The system property AppConst.API_URL_PROPERTY, when set, replaces both base URLs.
 */
@Module
public class NetworkModule {

    @Provides
    @Singleton
    HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY logs the headers and bodies of every request and response, while a release build
        // logs nothing.
        interceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

    @Provides
    @Singleton
    TokenInterceptor provideTokenInterceptor(PreferenceHelper pref) {
        return new TokenInterceptor(pref);
    }

    @Provides
    @Singleton
    Cache provideOkHttpCache(Application application) {
        // 10 * 1024 * 1024 = 10,485,760 bytes, the most the cache may take on disk.
        return new Cache(application.getCacheDir(), 10 * 1024 * 1024);
    }

    /**
     * The token interceptor runs first, so the logging interceptor sees the headers it adds.
     */
    @Provides
    @Singleton
    OkHttpClient provideRestOkHttpClient(HttpLoggingInterceptor logging, TokenInterceptor tokenInterceptor) {
        return new OkHttpClient.Builder()
                .addInterceptor(tokenInterceptor)
                .addInterceptor(logging)
                .build();
    }

    @Provides
    @Singleton
    @Named("DEV_SERVER")
    RestApiService provideDevRestApiService(OkHttpClient okHttpClient) {
        // The property is read once, when this singleton is first built, so setting it later does
        // not change this service.
        return createRestApiService(okHttpClient, System.getProperty(AppConst.API_URL_PROPERTY, AppConst.BASE_URL_DEV));
    }

    @Provides
    @Singleton
    @Named("PROD_SERVER")
    RestApiService provideProdRestApiService(OkHttpClient okHttpClient) {
        return createRestApiService(okHttpClient, System.getProperty(AppConst.API_URL_PROPERTY, AppConst.BASE_URL_PROD));
    }

    private RestApiService createRestApiService(OkHttpClient okHttpClient, String baseUrl) {
        // Retrofit throws IllegalArgumentException here if the base URL cannot be parsed or has a
        // path that does not end in a slash, and this applies to the property override too.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RestApiService.class);
    }
}
