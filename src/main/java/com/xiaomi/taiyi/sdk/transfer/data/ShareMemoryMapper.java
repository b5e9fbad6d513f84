/*
 * Adapts one of two ShareMemoryHolder array writers into a kotlin single-argument function bound
 * to a fixed target. invoke casts its argument to ByteBuffer and returns the chosen writer's
 * result.
 */
package com.xiaomi.taiyi.sdk.transfer.data;

import java.nio.ByteBuffer;

import kotlin.jvm.functions.Function1;

public final class ShareMemoryMapper implements Function1 {
    public final int mode;
    public final Object target;

    // mode selects which ShareMemoryHolder writer handles the buffer
    @Override
    public final Object invoke(Object other) {
        ByteBuffer it = (ByteBuffer) other;
        // Mode 0 picks the short-array writer; every other value, for example 1 or -1, falls
        // through to the int-array writer.
        switch (this.mode) {
            case 0:
                return ShareMemoryHolder.writeShortArrayBuffer(this.target, it);
            default:
                return ShareMemoryHolder.writeIntArrayBuffer(this.target, it);
        }
    }

    public ShareMemoryMapper(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
