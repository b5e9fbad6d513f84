/*
 * Receives availability changes, errors with a code, events with string data, and interrupts.
 */
package com.xiaomi.ai.vision.sdk.callback;

public interface CoreCallback {
   void onAvailableChanged(boolean isAvailable);

   void onError(int errorCode, String msg);

   void onEvent(int event, String data);

   void onInterrupt(String reason);
}
