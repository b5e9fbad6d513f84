/*
 * Handles a click on the float window: it cancels the window's pending hideTitleTask and reports
 * the tap through the window's listener. The listener must be a FloatWindowServiceBridge.
 */
package com.miui.accessibility.asr.component.floatwindow;

import android.view.View;

/**
 * 点击悬浮窗事件
 */
public final class FloatWindowClickListener implements View.OnClickListener {
    public final FloatWindow floatWindow;

    public FloatWindowClickListener(FloatWindow floatWindow) {
        this.floatWindow = floatWindow;
    }

    @Override
    public final void onClick(View v) {
        FloatWindow floatWindowInternal = this.floatWindow;
        if (floatWindowInternal.listener != null) {
            // With no listener, nothing happens, and the hide task is not cancelled either.
            floatWindowInternal.removeCallbacks(floatWindowInternal.hideTitleTask);
            ((FloatWindowServiceBridge) floatWindowInternal.listener).onFloatWindowTapped();
        }
    }
}
