/*
 * Handles gestures on the float window. Each press cancels the pending hideTitleTask, a double tap
 * reports the tap to the service bridge, and a confirmed single tap shows the title.
 */
package com.miui.accessibility.asr.component.floatwindow;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 处理悬浮窗的单击、双击事件
 */
public final class FloatWindowGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final FloatWindow floatWindow;

    public FloatWindowGestureListener(FloatWindow floatWindow) {
        this.floatWindow = floatWindow;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        FloatWindow floatWindowInternal = this.floatWindow;
        // This runs on every press, so the title is not hidden by a task queued earlier while a
        // gesture is in progress.
        floatWindowInternal.removeCallbacks(floatWindowInternal.hideTitleTask);
        // Returns the base class result, which is false.
        return super.onDown(e);
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        FloatWindow floatWindowInternal = this.floatWindow;
        if (floatWindowInternal.listener != null) {
            floatWindowInternal.removeCallbacks(floatWindowInternal.hideTitleTask);
            ((FloatWindowServiceBridge) floatWindowInternal.listener).onFloatWindowTapped();
        }
        // The double tap is consumed even when no listener is set.
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        this.floatWindow.showTitle();
        return true;
    }
}
