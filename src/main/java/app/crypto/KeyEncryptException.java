/*
 * Checked exception thrown when wrapping the AES key with RSA fails, built with or without a
 * label.
 */
package app.crypto;

public final class KeyEncryptException
    extends Exception {
    public KeyEncryptException(String message, Throwable cause) {
        super(message, cause);
    }
    
    public KeyEncryptException(Throwable cause) {
        super(cause);
    }
}
