/*
 * On click, opens the caption settings through the FloatWindowService reached via the bridge,
 * using the service's float window context.
 */
package com.miui.accessibility.asr.component.floatwindow;

import android.content.Context;
import android.view.View;

/**
 * 点击后显示字幕设置
 */
public final class FloatWindowRestoreClickListener implements View.OnClickListener {
    public final FloatWindow floatWindow;

    public FloatWindowRestoreClickListener(FloatWindow floatWindow) {
        this.floatWindow = floatWindow;
    }

    @Override
    public final void onClick(View view) {
        FloatWindow.FloatWindowListener2 floatWindowListener = this.floatWindow.listener;
        if (floatWindowListener != null) {
            FloatWindowServiceBridge floatWindowServiceBridge = (FloatWindowServiceBridge) floatWindowListener;
            FloatWindowService floatWindowService = floatWindowServiceBridge.service;
            // Checks the service's own mFloatWindow rather than this listener's window; if the
            // service has none, the click does nothing.
            FloatWindow floatWindow = floatWindowService.mFloatWindow;
            if (floatWindow != null) {
                Context context = floatWindow.getContext();
                floatWindowService.showCaptionSettings(context);
            }
        }
    }
}
