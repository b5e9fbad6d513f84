/*
 * Runnable that delivers one outcome to a ResultCallback. It is posted to the connector's
 * main-looper handler, so the callback runs on the main thread.
 */
package service.connector;

public final class CallbackTask implements Runnable {
    public final ResultCallback callback;
    public final int code;
    public final String message;
    public final int type;

    public CallbackTask(int type, ResultCallback callback, int code, String message) {
        this.type = type;
        this.callback = callback;
        this.code = code;
        this.message = message;
    }

    /**
     * Dispatch by type: 0 calls onSuccess, 1 calls onComplete, and 3 calls onError with the stored
     * code and message. Type 2 and any other value call nothing, so a "connecting" post leaves the
     * callback waiting.
     */
    @Override
    public final void run() {
        ResultCallback resultCallback = this.callback;
        int type = this.type;
        if (type != 0) {
            if (type != 1) {
                if (type != 2 && type == 3) {
                    resultCallback.onError(this.code, this.message);
                    return;
                }
                return;
            }
            resultCallback.onComplete();
            return;
        }
        resultCallback.onSuccess();
    }
}
