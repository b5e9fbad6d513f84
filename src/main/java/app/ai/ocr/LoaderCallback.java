/*
 * Connect callback that records a result code in a shared IntRef and counts down the connection's
 * latch on each of its three outcomes, which releases a thread waiting on that latch.
 */
package app.ai.ocr;

import service.connector.ConnectCallback;

import kotlin.jvm.internal.Ref;

public final class LoaderCallback implements ConnectCallback {
    public final Connection loader;
    public final Ref.IntRef result;

    public LoaderCallback(Connection connection, Ref.IntRef resultCode) {
        this.loader = connection;
        this.result = resultCode;
    }

    @Override
    public void onComplete() {
        this.loader.latch.countDown();
    }

    @Override
    public void onError(int code, String msg) {
        this.result.element = code;
        this.loader.latch.countDown();
    }

    @Override
    public void onSuccess() {
        // Success stores 10103, not 0; onComplete leaves the stored code as it was.
        this.result.element = 10103;
        this.loader.latch.countDown();
    }
}
