/*
 * Contract: encrypt text under a string key, decrypt with an IV plus a byte key, and read the IV.
 */
package com.fenlerel.solarmangerenduser.data.encryption;

public interface IEncryptionHelper {
    byte[] encryptText(String textToEncrypt, String encryptionKey);

    String decryptText(String textToDecrypt, byte[] iv, byte[] decryptionKey);

    byte[] getIV();
}
