/*
 * Adapts one of three ShareMemoryHolder 2D-array writers into a kotlin single-argument function
 * bound to a fixed target. invoke casts its argument to ByteBuffer and returns the chosen writer's
 * result.
 */
package com.xiaomi.taiyi.sdk.transfer.data;

import java.nio.ByteBuffer;

import kotlin.jvm.functions.Function1;

public final class ShareMemoryTransformer implements Function1 {
    public final int mode;
    public final Object target;

    // mode selects which ShareMemoryHolder writer handles the buffer
    @Override
    public final Object invoke(Object other) {
        ByteBuffer it = (ByteBuffer) other;
        // Mode 0 writes a long 2D array and 1 a short 2D array; any other value, such as 2 or 7,
        // writes a float 2D array.
        switch (this.mode) {
            case 0:
                return ShareMemoryHolder.writeLong2DBuffer(this.target, it);
            case 1:
                return ShareMemoryHolder.writeShort2DBuffer(this.target, it);
            default:
                return ShareMemoryHolder.writeFloat2DBuffer(this.target, it);
        }
    }

    public ShareMemoryTransformer(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
