package com.miui.accessibility.common.utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads 16-bit PCM audio, as AudioRecord delivers it (little-endian), into samples.
 */
public final class ByteShortUtils {
    private ByteShortUtils() {
    }

    /**
     * Two bytes make one sample; an odd last byte is dropped.
     */
    public static short[] bytesToShort(byte[] bytes) {
        short[] samples = new short[bytes.length / 2];
        ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
        return samples;
    }
}
