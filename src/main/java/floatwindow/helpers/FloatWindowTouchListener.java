/*
 * Feeds each touch to the float window's gesture detector and reports the event handled when the
 * detector consumes it; otherwise an action code of 1 schedules the title to hide and the event
 * passes on.
 */
package floatwindow.helpers;

import android.view.MotionEvent;
import android.view.View;

import com.miui.accessibility.asr.component.floatwindow.FloatWindow;

public final class FloatWindowTouchListener implements View.OnTouchListener {
    public final FloatWindow floatWindow;

    public FloatWindowTouchListener(FloatWindow floatWindow) {
        this.floatWindow = floatWindow;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        FloatWindow fw = this.floatWindow;
        if (fw.gestureDetector.onTouchEvent(event)) {
            return true;
        }
        if (event.getAction() == 1) {
            fw.scheduleHideTitle();
        }
        return false;
    }
}
