package com.fenlerel.solarmangerenduser.data.encryption;

import android.app.Application;
import android.content.Context;

import com.fenlerel.solarmangerenduser.data.pref.AppPreferenceHelper;
import com.fenlerel.solarmangerenduser.stubs.keystore.AndroidKeyStoreStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TokenEncryptionTest {

    @Before
    public void installKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @Test
    public void savedTokenIsStoredEncryptedAndReadBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new AppPreferenceHelper(context, new EncryptionHelper(new EnCryptor(), new DeCryptor()))
                .saveToken("token-123");

        String stored = context.getSharedPreferences("solar_solar_manager", Context.MODE_PRIVATE)
                .getString("solar_t_enc", "");
        // Fails on an empty value as well as on one that still holds the plain token.
        assertFalse(stored.isEmpty() || stored.contains("token-123"));

        // New EnCryptor and DeCryptor instances are used here, so reading the token back cannot
        // depend on state held by the first helper's objects.
        AppPreferenceHelper reopened =
                new AppPreferenceHelper(context, new EncryptionHelper(new EnCryptor(), new DeCryptor()));
        assertEquals("token-123", reopened.token());
    }
}
