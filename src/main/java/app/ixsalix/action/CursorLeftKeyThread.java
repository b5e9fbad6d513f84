/*
 * Sends a single left-arrow key press off the calling thread and ignores any failure to inject it.
 */
package app.ixsalix.action;

import android.app.Instrumentation;
import android.view.KeyEvent;

final public class CursorLeftKeyThread extends Thread {
  public CursorLeftKeyThread() {
  }

  @Override
  public void run() {
    Instrumentation instrumentation = new Instrumentation();
    try {
      instrumentation.sendKeyDownUpSync(KeyEvent.KEYCODE_DPAD_LEFT);
    } catch (Exception exception) {
    }
  }
}
