/*
 * Holds the Application given to its constructor and hands it out both as Application and as
 * Context. It builds one encryption helper from a new encryptor and decryptor pair and passes that
 * helper into the preference helper. With the singleton scope each binding is made once per
 * component, so every consumer of PreferenceHelper shares the same encryption helper.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;
import android.content.Context;

import com.fenlerel.solarmangerenduser.data.encryption.DeCryptor;
import com.fenlerel.solarmangerenduser.data.encryption.EnCryptor;
import com.fenlerel.solarmangerenduser.data.encryption.EncryptionHelper;
import com.fenlerel.solarmangerenduser.data.encryption.IEncryptionHelper;
import com.fenlerel.solarmangerenduser.data.pref.AppPreferenceHelper;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.inject.Singleton;

/**
 * Application-wide bindings built from the Application passed in at start.
 */
@Module
public class AppModule {

    private Application mApplication;

    public AppModule(Application application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    Context provideAppContext() {
        return mApplication;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return mApplication;
    }

    @Provides
    @Singleton
    IEncryptionHelper keyStoreHelper() {
        // The key store is opened once here; the token cannot be kept without it.
        try {
            return new EncryptionHelper(new EnCryptor(), new DeCryptor());
        } catch (GeneralSecurityException | IOException e) {
            // A key store failure is rethrown unchecked, so it surfaces when the helper is first
            // requested instead of reaching callers as null.
            throw new IllegalStateException("Android key store unavailable", e);
        }
    }

    @Provides
    @Singleton
    PreferenceHelper preferenceHelper(IEncryptionHelper keyStoreHelper) {
        return new AppPreferenceHelper(mApplication, keyStoreHelper);
    }
}
