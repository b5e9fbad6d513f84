/*
 * Simulates Ctrl+A (select all) by sending a key down and a key up for A with the Ctrl meta state
 * through Instrumentation. It runs on its own thread because the calls block, and it ignores any
 * failure.
 */
package app.ixsalix.action;

import android.app.Instrumentation;
import android.os.SystemClock;
import android.view.KeyEvent;

public final class SelectAllThread extends Thread {
    @Override
    public final void run() {
        Instrumentation instrumentation = new Instrumentation();
        try {
            long l = SystemClock.uptimeMillis();
            // Action 0 is ACTION_DOWN and 1 is ACTION_UP. Both events share one timestamp for down
            // time and event time, and both carry META_CTRL_ON, so the target sees a Ctrl+A press.
            instrumentation.sendKeySync(new KeyEvent(l, l, 0, KeyEvent.KEYCODE_A, 0, KeyEvent.META_CTRL_ON));
            instrumentation.sendKeySync(new KeyEvent(l, l, 1, KeyEvent.KEYCODE_A, 0, KeyEvent.META_CTRL_ON));
        } catch (Exception ignored) {
            //Do nothing
        }
    }
}
