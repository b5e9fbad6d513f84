/*
 * Replays one captured touch event on a caption window's border view and then requests a redraw.
 */
package app.dispatch;

import android.view.MotionEvent;

import com.miui.accessibility.asr.component.floatwindow.caption.CaptionBorderView;
import com.miui.accessibility.asr.component.floatwindow.caption.CaptionWindowLayout;

/**
 * 字幕边框手势转发任务
 */
public final class CaptionTouchTask implements Runnable {
    public final CaptionWindowLayout captionWindow;

    public final MotionEvent event;

    public CaptionTouchTask(CaptionWindowLayout captionWindow, MotionEvent event) {
        this.captionWindow = captionWindow;
        this.event = event;
    }

    @Override
    public final void run() {
        MotionEvent event = this.event;
        // A null event makes the task do nothing.
        if (event != null) {
            CaptionBorderView borderView = captionWindow.borderView;
            // The border view gets itself as the first argument and the event's action code as the
            // third; invalidate follows so whatever the handler changed gets drawn.
            borderView.handleTouchAction(borderView, event, event.getAction());
            borderView.invalidate();
        }
    }
}
