/*
 * Adapter that forwards work to an EnCryptor and DeCryptor pair and reorders arguments to fit
 * their signatures. Any exception is printed and turned into a null return, so callers must check
 * for null.
 */
package com.fenlerel.solarmangerenduser.data.encryption;

public class EncryptionHelper implements IEncryptionHelper {

    private EnCryptor mEncryptor;
    private DeCryptor mDecryptor;

    public EncryptionHelper(EnCryptor encryptor, DeCryptor decryptor) {
        mEncryptor = encryptor;
        mDecryptor = decryptor;
    }

    @Override
    public byte[] encryptText(String textToEncrypt, String encryptionKey) {
        try {
            // The encryptor takes the key first and the text second, the reverse of this method's
            // parameters.
            byte[] bytes = mEncryptor.encryptText(encryptionKey, textToEncrypt);
            return bytes;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String decryptText(String textToDecrypt, byte[] iv, byte[] decryptionKey) {
        try {
            // The key goes before the IV here, the reverse of this method's parameters.
            String decrypted = mDecryptor.decryptData(textToDecrypt, decryptionKey, iv);
            return decrypted;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public byte[] getIV() {
        return mEncryptor.getIv();
    }
}
