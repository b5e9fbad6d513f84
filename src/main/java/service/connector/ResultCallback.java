/*
 * Records a connection outcome into a shared IntRef and releases the connector's latch, so a
 * thread blocked on that latch can read the result afterward.
 */
package service.connector;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref;

public final class ResultCallback implements ConnectCallback {
    public final ServiceConnector connector;
    public final Ref.IntRef result;

    public ResultCallback(ServiceConnector serviceConnector, Ref.IntRef resultCode) {
        this.connector = serviceConnector;
        this.result = resultCode;
    }

    @Override
    public final void onSuccess() {
        // Success is reported as code 10103. onComplete, which connect posts when already
        // connected, counts down without touching the result.
        this.result.element = 10103;
        this.connector.latch.countDown();
    }

    @Override
    public final void onError(int code, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.result.element = code;
        this.connector.latch.countDown();
    }

    @Override
    public final void onComplete() {
        this.connector.latch.countDown();
    }
}
