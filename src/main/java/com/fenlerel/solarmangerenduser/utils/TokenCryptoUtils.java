/*
 * Saves and loads two tokens, a regular one and an installer one, in SharedPreferences. On API 23
 * and above, the token is encrypted under an alias through the injected helper, and the ciphertext
 * and IV are stored as Base64 under separate keys. Below API 23, it is stored as plain text under
 * another key. Saving and reading must take the same branch, because each branch reads only the
 * keys it writes.
 */
package com.fenlerel.solarmangerenduser.utils;

import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;

import com.fenlerel.solarmangerenduser.data.encryption.IEncryptionHelper;

public class TokenCryptoUtils {

    public static void saveToken(String token, SharedPreferences sharedPreferences, IEncryptionHelper encryptionHelper) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            saveDecryptedToken(token, sharedPreferences, encryptionHelper, false);
        } else {
            sharedPreferences.edit().putString("solar_token", token).apply();
        }
    }

    public static void saveTokenFromInstaller(String token, SharedPreferences sharedPreferences, IEncryptionHelper encryptionHelper) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            saveDecryptedToken(token, sharedPreferences, encryptionHelper, true);
        } else {
            sharedPreferences.edit().putString("solar_token_installer", token).apply();
        }
    }

    public static String getToken(boolean installerToken, SharedPreferences sharedPreferences, IEncryptionHelper encryptionHelper) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getDecryptedTokenString(sharedPreferences, encryptionHelper, installerToken);
        }

        // Below API 23, the plain value is returned, or null when nothing was saved.
        if (!installerToken) {
            return sharedPreferences.getString("solar_token", null);
        }

        return sharedPreferences.getString("solar_token_installer", null);
    }

    private static void saveDecryptedToken(String token, SharedPreferences sharedPreferences, IEncryptionHelper encryptionHelper, boolean isInstaller) {

        if (isInstaller) {
            byte[] encryptedToken = encryptionHelper.encryptText(token, "solar_token_installer");
            String tokenString = Base64.encodeToString(encryptedToken, Base64.DEFAULT);
            // getIV is read right after encryptText, so it must return the IV from that same
            // encryption. Reading it before, or after another encryption, would pair the
            // ciphertext with the wrong IV.
            String tokenIvString = Base64.encodeToString(encryptionHelper.getIV(), Base64.DEFAULT);

            // The ciphertext and IV go out in two separate apply calls rather than one edit.
            sharedPreferences.edit().putString("solar_ti_enc", tokenString).apply();

            sharedPreferences.edit().putString("solar_ti_iv", tokenIvString).apply();
        } else {
            byte[] encryptedToken = encryptionHelper.encryptText(token, "solar_token");
            String tokenString = Base64.encodeToString(encryptedToken, Base64.DEFAULT);
            String tokenIvString = Base64.encodeToString(encryptionHelper.getIV(), Base64.DEFAULT);

            sharedPreferences.edit().putString("solar_t_enc", tokenString).apply();

            sharedPreferences.edit().putString("solar_t_iv", tokenIvString).apply();
        }
    }

    /**
     * The alias here must match the one used when encrypting, so that the helper picks the same
     * key. Missing entries are read as empty strings before decoding.
     */
    private static String getDecryptedTokenString(SharedPreferences sharedPreferences, IEncryptionHelper encryptionHelper, boolean isInstaller) {

        if (isInstaller) {
            String base64Token = sharedPreferences.getString("solar_ti_enc", "");

            String base64Iv = sharedPreferences.getString("solar_ti_iv", "");

            byte[] tokenBytes = Base64.decode(base64Token, Base64.DEFAULT);
            byte[] ivBytes = Base64.decode(base64Iv, Base64.DEFAULT);

            return encryptionHelper.decryptText("solar_token_installer", ivBytes, tokenBytes);
        } else {
            String base64Token = sharedPreferences.getString("solar_t_enc", "");

            String base64Iv = sharedPreferences.getString("solar_t_iv", "");

            byte[] tokenBytes = Base64.decode(base64Token, Base64.DEFAULT);
            byte[] ivBytes = Base64.decode(base64Iv, Base64.DEFAULT);

            return encryptionHelper.decryptText("solar_token", ivBytes, tokenBytes);
        }
    }
}
