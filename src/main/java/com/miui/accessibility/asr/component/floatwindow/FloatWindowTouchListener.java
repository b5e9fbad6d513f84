/*
 * On each touch, passes a copy of the touch to the service's handler, at most once while no
 * earlier one is pending. It then disables the caption root and sets touchActive. It returns false
 * so the event is not consumed here.
 */
package com.miui.accessibility.asr.component.floatwindow;

import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

public final class FloatWindowTouchListener implements View.OnTouchListener {
    public final FloatWindow floatWindow;

    public FloatWindowTouchListener(FloatWindow floatWindow) {
        this.floatWindow = floatWindow;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        FloatWindow.FloatWindowListener2 floatWindowListener = this.floatWindow.listener;
        if (floatWindowListener != null) {
            FloatWindowServiceBridge floatWindowServiceBridge = (FloatWindowServiceBridge) floatWindowListener;
            FloatWindowService floatWindowService = floatWindowServiceBridge.service;
            // Only the first event while mPending is false is copied and queued; later events skip
            // this until mPending is false again.
            if (!floatWindowService.mPending) {
                floatWindowService.mPending = true;
                // A copy is stored because the system reuses the original event object after
                // dispatch.
                floatWindowService.mTouchDownEvent = MotionEvent.obtain(event);
                Message msg = floatWindowService.mHandler.obtainMessage(0);
                floatWindowService.mHandler.sendMessage(msg);
            }
        }
        // Runs for every event, even when there is no listener.
        this.floatWindow.captionRoot.setEnabled(false);
        this.floatWindow.touchActive = true;
        return false;
    }
}
