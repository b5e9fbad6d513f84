/*
 * Checked exception that pairs a message with the failure that caused it.
 */
package app.crypto;

public final class CryptoException
    extends Exception {
    public CryptoException(String message, Throwable cause) {
        super(message, cause);
    }
}
