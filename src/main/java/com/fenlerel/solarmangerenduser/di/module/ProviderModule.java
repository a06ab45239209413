/*
 * Binds TagProvider and RealtimeDataProvider, each built with its no-argument constructor and
 * marked @Singleton, so a singleton-scoped component creates each once and reuses it.
 */
package com.fenlerel.solarmangerenduser.di.module;

import com.fenlerel.solarmangerenduser.data.provider.RealtimeDataProvider;
import com.fenlerel.solarmangerenduser.data.provider.TagProvider;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ProviderModule {

    @Provides
    @Singleton
    TagProvider provideTagProvider() {
        return new TagProvider();
    }

    @Provides
    @Singleton
    RealtimeDataProvider provideRealtimeDataProvider() {
        return new RealtimeDataProvider();
    }

}
