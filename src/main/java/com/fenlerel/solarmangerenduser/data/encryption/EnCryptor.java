/*
 * Encrypts a string as UTF-8 with AES/GCM under a key that the Android key store generates for the
 * alias on every call. Callers read the IV through getIv right after encryptText and must store it
 * with the returned bytes, because decryption needs both.
 */
package com.fenlerel.solarmangerenduser.data.encryption;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Encrypts with AES/GCM under a new key that the Android key store generates and keeps under the
 * given alias; the IV of the last encryption is kept for getIv().
 */
public class EnCryptor {

    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";

    /**
     * Shared between encryptText and getIv, so a call from another thread in between can replace
     * it.
     */
    private byte[] mIv;

    public byte[] encryptText(final String alias, final String textToEncrypt) throws GeneralSecurityException {
        final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // No IV is passed, so the cipher picks a fresh random one; the GCM tag is appended to the
        // bytes doFinal returns.
        cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(alias));
        // Read after init, the only point where the cipher's generated IV is known.
        mIv = cipher.getIV();
        return cipher.doFinal(textToEncrypt.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Each call generates and stores a new key under the alias, replacing one already kept there.
     */
    private SecretKey getSecretKey(final String alias) throws GeneralSecurityException {
        final KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);
        keyGenerator.init(new KeyGenParameterSpec.Builder(alias,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return keyGenerator.generateKey();
    }

    /**
     * Null until encryptText first runs; each later call overwrites it.
     */
    public byte[] getIv() {
        return mIv;
    }
}
