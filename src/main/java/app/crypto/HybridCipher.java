/*
 * Encrypts a string with a freshly generated AES key and wraps that key with an RSA public key
 * read from an embedded PEM certificate, returning both strings in one payload. The key is
 * generated first, then RSA-wrapped, and only after that handed to an AES coder for the text. Each
 * checked failure surfaces as HybridCipherException, with key-wrapping failures first passed
 * through KeyEncryptException.
 */
package app.crypto;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;

import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

import aes.AesCoder;
import rsa.RsaCoder;

public final class HybridCipher {

    // Certificate carrying the RSA public key that wraps the generated AES key
    private static final String PUBLIC_KEY_CERTIFICATE = "-----BEGIN CERTIFICATE-----\nMIICDzCCAXigAwIBAgIEWBw0IzANBgkqhkiG9w0BAQUFADBMMQswCQYDVQQGEwJD\nTjEPMA0GA1UEChMGeGlhb21pMQ8wDQYDVQQLEwZ4aWFvbWkxGzAZBgNVBAMTEmFj\nY291bnQueGlhb21pLmNvbTAeFw0xNjExMDQwNzA5MjNaFw0xNzExMDQwNzA5MjNa\nMEwxCzAJBgNVBAYTAkNOMQ8wDQYDVQQKEwZ4aWFvbWkxDzANBgNVBAsTBnhpYW9t\naTEbMBkGA1UEAxMSYWNjb3VudC54aWFvbWkuY29tMIGfMA0GCSqGSIb3DQEBAQUA\nA4GNADCBiQKBgQCHcPEm9Wo8/LWHL8mohOV5YalTgZLzng+nWCEkIRP//6GohYlI\nh3dvGpueJvQ3Sany/3dLx0x6MQKA34NxRyoO37R/LgPZUfe6eWzHQeColBBHxTED\nbCqDh46Gv5vogjqHRl4+q2WGCmZOIfmPjNHQWG8sMIZyTqFCLc6gk9vSewIDAQAB\nMA0GCSqGSIb3DQEBBQUAA4GBAHaPnscaxSPh0N0Z5OgQ6PcWr5uYPLMweatYGZRH\nSFxwSqYXpqIowuRxmrBj+oE5rG5rzFCtNjCBoeMVy/7JXZr9Juaw9NCWaTaqrmIV\nP4nK/0kizCvkx3088OOCGextGeZUC9/PCbVUEcRvGLwSrvgqiC1KG4ufeIdQWBaJ\n8ZlG\n-----END CERTIFICATE-----\n";
    
    // Encrypts the text with a fresh AES key and wraps that key with the certificate's RSA key
    public static EncryptedPayload encryptPayload(String plainText) throws HybridCipherException {
        EncryptedPayload payload = new EncryptedPayload();
        
        Key aesKey;
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            // No key size is given, so the provider's default applies; the length check further
            // down only logs when the key is not 16 bytes.
            generator.init(new SecureRandom());
            aesKey = generator.generateKey();
        } catch (NoSuchAlgorithmException e) {
            throw new HybridCipherException(e);
        }
        
        String wrappedKey;
        try {
            if (TextUtils.isEmpty(PUBLIC_KEY_CERTIFICATE)) {
                throw new IllegalStateException("public key should not be empty");
            }
            PublicKey publicKey;
            try {
                publicKey = RsaCoder.getPublicKey(PUBLIC_KEY_CERTIFICATE.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                Throwable cause = e.getCause();
                throw new KeyEncryptException("getPublicKey", cause);
            }
            // The AES key is Base64-encoded (URL-safe, no line breaks) before RSA encryption, so
            // whoever unwraps it must Base64-decode the result to get the raw key bytes.
            byte[] encodedKey = Base64.encode(aesKey.getEncoded(), Base64.NO_WRAP | Base64.URL_SAFE);
            byte[] encryptedKey;
            try {
                encryptedKey = RsaCoder.encrypt(encodedKey, publicKey);
            } catch (KeyEncryptException e) {
                Throwable cause = e.getCause();
                throw new KeyEncryptException("encrypt", cause);
            }
            // The RSA output is Base64-encoded again with the same URL-safe, unwrapped flags so it
            // can travel as plain text.
            wrappedKey = Base64.encodeToString(encryptedKey, Base64.NO_WRAP | Base64.URL_SAFE);
        } catch (KeyEncryptException e) {
            throw new HybridCipherException(e);
        }
        
        byte[] rawKey = aesKey.getEncoded();
        AesCoder aesCoder = new AesCoder(1);
        // Key.getEncoded returns null for keys that support no encoding; that case ends with an
        // unchecked SecurityException, not HybridCipherException.
        if (rawKey == null) {
            throw new SecurityException("aes key is null");
        }
        // A length other than 16 is only logged; encryption still goes ahead with whatever key
        // came back.
        if (rawKey.length != 16) {
            Log.e("AESCoder", "aesKey is invalid");
        }
        // The coder's key is set by field assignment, so this must happen before encrypt is
        // called.
        aesCoder.key = new SecretKeySpec(rawKey, "AES");
        
        String cipherText;
        try {
            cipherText = aesCoder.encrypt(plainText);
        } catch (CryptoException e) {
            throw new HybridCipherException(e);
        }
        
        // The payload is filled only after both the key wrap and the text encryption succeed; on
        // any failure nothing is returned.
        payload.wrappedKey = wrappedKey;
        payload.cipherText = cipherText;
        return payload;
    }
    
    /**
     * Has no message of its own, so its message comes from the wrapped cause.
     */
    public static final class HybridCipherException
        extends Exception {
      
        public HybridCipherException(Throwable cause) {
            super(cause);
        }
    }
    
    /**
     * cipherText comes from the AES coder; wrappedKey is URL-safe Base64 of the RSA-encrypted,
     * Base64-encoded AES key.
     */
    public static final class EncryptedPayload {
        public String cipherText;
        public String wrappedKey;
    }
}
