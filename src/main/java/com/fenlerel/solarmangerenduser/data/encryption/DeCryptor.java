/*
 * Decrypts AES/GCM ciphertext such as EnCryptor returns. The constructor opens the key store once,
 * and each decryptData call builds a fresh cipher from the key under the alias, the caller's IV
 * and a 128-bit tag.
 */
package com.fenlerel.solarmangerenduser.data.encryption;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Decrypts AES/GCM data with the key the Android key store keeps under the given alias.
 */
public class DeCryptor {

    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";

    private KeyStore mKeyStore;

    public DeCryptor() throws GeneralSecurityException, IOException {
        mKeyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
        // The key store must be loaded before any key lookup; the Android key store takes no input
        // stream, hence null.
        mKeyStore.load(null);
    }

    public String decryptData(final String alias, final byte[] encryptedData, final byte[] encryptionIv)
            throws GeneralSecurityException {
        final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // 128 is the GCM tag length in bits. The IV must be the one kept from the encryption, or
        // doFinal fails the tag check.
        final GCMParameterSpec spec = new GCMParameterSpec(128, encryptionIv);
        // Keys in the Android key store take no password, so the second argument is null.
        cipher.init(Cipher.DECRYPT_MODE, (SecretKey) mKeyStore.getKey(alias, null), spec);
        return new String(cipher.doFinal(encryptedData), StandardCharsets.UTF_8);
    }
}
