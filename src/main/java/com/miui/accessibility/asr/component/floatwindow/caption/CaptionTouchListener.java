/*
 * Handles touches on caption window views. The view's TouchDelegate gets the event first. If the
 * delegate doesn't take it and the layout has a window listener, the listener's FloatWindowService
 * is sent handler message 1 and its pending flag and stored down event are cleared. With no
 * delegate hit and no listener, it returns false.
 */
package com.miui.accessibility.asr.component.floatwindow.caption;

import android.os.Message;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import com.miui.accessibility.asr.component.floatwindow.FloatWindowService;

public final class CaptionTouchListener implements View.OnTouchListener {
    public final CaptionWindowLayout layout;

    public CaptionTouchListener(CaptionWindowLayout captionWindowLayout) {
        this.layout = captionWindowLayout;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        TouchDelegate touchDelegate = view.getTouchDelegate();
        if (touchDelegate != null && touchDelegate.onTouchEvent(motionEvent)) {
            return true;
        }
        CaptionWindowLayout.WindowListener windowListener = this.layout.windowListener;
        if (windowListener != null) {
            FloatWindowService floatWindowService = ((FloatWindowService.ServiceTouchCallback) windowListener).outerService;
            Message obtainMessage = floatWindowService.mHandler.obtainMessage(1);
            floatWindowService.mHandler.sendMessage(obtainMessage);
            floatWindowService.mPending = false;
            floatWindowService.mTouchDownEvent = null;
            return true;
        }
        return false;
    }
}
