/*
 * Receiver for a connection outcome: success, an error with code and message, or completion.
 */
package service.connector;

public interface ConnectCallback {
    void onSuccess();

    void onError(int code, String msg);

    void onComplete();
}
