package com.miui.accessibility.asr.component.floatwindow;

import android.view.MotionEvent;

/**
 * The caption window's listener: FloatWindow and its click, touch and gesture listeners cast
 * FloatWindow.listener to this type and call back into the service through it.
 */
public class FloatWindowServiceBridge implements FloatWindow.FloatWindowListener2 {
    public final FloatWindowService service;

    public FloatWindowServiceBridge(FloatWindowService service) {
        this.service = service;
    }

    public void onOpenMessages() {
    }

    /** A double tap or the action button opens the messages. */
    public void onFloatWindowTapped() {
        onOpenMessages();
    }

    /** The window goes to its stop view: the open settings panel is closed and its alpha saved. */
    public void cacheSettings() {
        service.hideCaptionSettings();
    }

    public void onHideFloatWindow() {
        service.stopRecording();
    }

    public void onNoSoundMoreThan5Minute() {
        service.stopRecording();
    }

    public void onReStartFloatWindow() {
        service.startRecognizing();
    }

    public void onExitFloatWindow() {
        service.mHandler.sendEmptyMessage(2);
    }

    public void onOrientationChanged() {
        service.mHandler.sendEmptyMessage(5);
    }

    /** A released touch lets the next one open the resize border again. */
    public void onTouchReleased() {
        if (service.mCaptionFloatView == null) {
            service.mPending = false;
        }
    }

    /** While the border is open, the window's touches are forwarded to it. */
    public void onTouchWhileDisabled(MotionEvent event) {
        service.mTouchUpEvent = MotionEvent.obtain(event);
        service.mHandler.sendEmptyMessage(6);
    }
}
