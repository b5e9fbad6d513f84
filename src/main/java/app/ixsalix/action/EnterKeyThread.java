/*
 * Sends a single Enter key down and up through Instrumentation on its own thread, since the call
 * blocks until processed, and ignores any exception.
 */
package app.ixsalix.action;

import android.app.Instrumentation;
import android.view.KeyEvent;

public final class EnterKeyThread extends Thread {
    @Override
    public final void run() {
        Instrumentation instrumentation = new Instrumentation();
        try {
            instrumentation.sendKeyDownUpSync(KeyEvent.KEYCODE_ENTER);
        } catch (Exception ignore) {
            //Do nothing;
        }
    }
}
