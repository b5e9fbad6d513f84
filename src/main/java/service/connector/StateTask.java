package service.connector;

/**
 * Posted to the main-thread handler when the connector's state changes, and tells every
 * registered callback: 1 (connected) calls onSuccess, 3 (failed) calls onError with the code and
 * message. 0 and 2 tell nobody.
 */
public final class StateTask implements Runnable {
    public final ServiceConnector connector;
    public final int state;
    public final int code;
    public final String message;

    public StateTask(ServiceConnector connector, int state, int code, String message) {
        this.connector = connector;
        this.state = state;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        for (ConnectCallback callback : this.connector.callbacks) {
            if (this.state == 1) {
                callback.onSuccess();
            } else if (this.state == 3) {
                callback.onError(this.code, this.message);
            }
        }
    }
}
