/*
 * Single-method listener that is given an integer code and a message string.
 */
package com.xiaomi.ai.vision.sdk.callback;

public interface ErrorCallback {
    void onError(int i, String str);
}
