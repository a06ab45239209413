// Stand-in for the device's Android key store, which the JVM under Robolectric does not have: a
// plain JCA provider named "AndroidKeyStore" that keeps its keys in memory. Its AES KeyGenerator
// stores each key it makes under the alias of the KeyGenParameterSpec it was given, and its
// KeyStore hands the key back by that alias. Not part of the app.
package com.fenlerel.solarmangerenduser.stubs.keystore;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AndroidKeyStoreStandIn extends Provider {

    private static final String NAME = "AndroidKeyStore";

    private final Map<String, Key> mKeys = new ConcurrentHashMap<>();

    private AndroidKeyStoreStandIn() {
        super(NAME, "1.0", "In-memory stand-in for the Android key store");
        putService(new Service(this, "KeyStore", NAME, InMemoryKeyStore.class.getName(), null, null) {
            @Override
            public Object newInstance(Object constructorParameter) {
                return new InMemoryKeyStore(mKeys);
            }
        });
        putService(new Service(this, "KeyGenerator", "AES", AesKeyGenerator.class.getName(), null, null) {
            @Override
            public Object newInstance(Object constructorParameter) {
                return new AesKeyGenerator(mKeys);
            }
        });
    }

    /**
     * Adds the provider once; a provider of that name from another class loader (an earlier
     * Robolectric sandbox) is replaced.
     */
    public static synchronized void install() {
        if (Security.getProvider(NAME) instanceof AndroidKeyStoreStandIn) {
            return;
        }
        Security.removeProvider(NAME);
        Security.addProvider(new AndroidKeyStoreStandIn());
    }

    static final class AesKeyGenerator extends KeyGeneratorSpi {

        private final Map<String, Key> mKeys;
        private String mAlias;
        /**
         * A spec without a key size gives 256-bit keys here, where the Android key store defaults
         * AES keys to 128 bits.
         */
        private int mKeySize = 256;
        private SecureRandom mRandom = new SecureRandom();

        AesKeyGenerator(Map<String, Key> keys) {
            mKeys = keys;
        }

        @Override
        protected void engineInit(SecureRandom random) {
            throw new IllegalStateException("needs a KeyGenParameterSpec with the alias");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("needs a KeyGenParameterSpec");
            }
            KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
            mAlias = spec.getKeystoreAlias();
            if (spec.getKeySize() > 0) {
                mKeySize = spec.getKeySize();
            }
            if (random != null) {
                mRandom = random;
            }
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new IllegalStateException("needs a KeyGenParameterSpec with the alias");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            byte[] bytes = new byte[mKeySize / 8];
            mRandom.nextBytes(bytes);
            // Unlike the Android key store, whose secret keys never expose their material and
            // outlive the process, this key is a plain SecretKeySpec with readable bytes, kept
            // only in this provider's map.
            SecretKey key = new SecretKeySpec(bytes, "AES");
            mKeys.put(mAlias, key);
            return key;
        }
    }

    static final class InMemoryKeyStore extends KeyStoreSpi {

        private final Map<String, Key> mKeys;

        InMemoryKeyStore(Map<String, Key> keys) {
            mKeys = keys;
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            return mKeys.get(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // The Android key store reports each entry's creation date; this stub always returns
            // null.
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            mKeys.put(alias, key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            mKeys.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(mKeys.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return mKeys.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return mKeys.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return mKeys.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }
}
