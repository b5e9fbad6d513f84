/*
 * Replays one LoaderCallback event, chosen by an action number, when it is run.
 */
package app.ai.ocr;

public final class CallbackDispatcher implements Runnable {
    public final int action;
    public final LoaderCallback callback;
    public final String message;
    public final int code;

    public CallbackDispatcher(int action, LoaderCallback callback, int code, String message) {
        this.action = action;
        this.callback = callback;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        LoaderCallback loaderCallback = this.callback;
        int action = this.action;
        // Action 0 calls onSuccess, 1 calls onComplete and 3 calls onError with the stored code
        // and message. Action 2, or any other value, does nothing.
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action == 3) {
                        String str = this.message;
                        loaderCallback.onError(this.code, str);
                    }
                }
            } else {
                loaderCallback.onComplete();
            }
        } else {
            loaderCallback.onSuccess();
        }
    }
}
