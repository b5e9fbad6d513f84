/*
 * Holds the caption border, its float window and the window listener that the border and touch
 * listeners reach through. getBorderBound turns the border's visible rect into a screen rect; it
 * drops the x offset in rotation index 3 and raises the top by topOffset while the float window
 * isn't expanded. getWinLayoutParams writes the layout's in-window position into the shared
 * layoutParams and returns that same object. onInterceptTouchEvent returns false, so child views
 * receive touches first.
 */
package com.miui.accessibility.asr.component.floatwindow.caption;

import com.miui.accessibility.asr.component.floatwindow.FloatWindow;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import floatwindow.helpers.WindowHelper;

public final class CaptionWindowLayout extends RelativeLayout {
    public CaptionBorderView borderView;
    public Rect bounds;
    public FloatWindow floatWindow;
    public WindowManager.LayoutParams layoutParams;
    /**
     * Extra height added above the border bound while the float window isn't expanded.
     */
    public int topOffset;
    public WindowListener windowListener;

    public interface WindowListener {
        void onWindowCloseBegin();

        void onWindowClosed();

        void onTouchOtherView(MotionEvent event);

        void onRestartRecording();

        void onRecordingStateChanged(int state);

        void onRecordStateChanged(int state);

        void onOpenMessages();
    }

    public CaptionWindowLayout(Context context) {
        super(context);
    }

    /**
     * Needs borderView and floatWindow set first; if either is null, this throws.
     */
    public Rect getBorderBound() {
        Rect rect = new Rect();
        this.borderView.getGlobalVisibleRect(rect);
        int[] iArr = new int[2];
        getLocationOnScreen(iArr);
        if (WindowHelper.getRotationIndex(getDisplay()) == 3) {
            iArr[0] = 0;
        }
        rect.offset(iArr[0], iArr[1]);
        if (!this.floatWindow.expanded) {
            rect.top -= this.topOffset;
        }
        return rect;
    }

    public WindowManager.LayoutParams getWinLayoutParams() {
        int[] iArr = new int[2];
        getLocationInWindow(iArr);
        WindowManager.LayoutParams layoutParams = this.layoutParams;
        layoutParams.x = iArr[0];
        layoutParams.y = iArr[1];
        return layoutParams;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    public void setWindowListener(WindowListener windowListener) {
        this.windowListener = windowListener;
    }
}
