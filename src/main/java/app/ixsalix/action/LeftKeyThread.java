/*
 * Sends one D-pad Left key down and up through Instrumentation on its own thread, ignoring any
 * exception the blocking call raises.
 */
package app.ixsalix.action;

import android.app.Instrumentation;
import android.view.KeyEvent;

public final class LeftKeyThread extends Thread {
    @Override
    public final void run() {
        Instrumentation localInstrumentation = new Instrumentation();
        try {
            localInstrumentation.sendKeyDownUpSync(KeyEvent.KEYCODE_DPAD_LEFT);
        } catch (Exception ignore) {
            //Do nothing
        }
    }
}
