/*
 * Sends one key press from its own thread: a right-arrow press for mode 0 and a delete press for
 * any other mode, with injection failures ignored.
 */
package app.ixsalix.action;

import android.app.Instrumentation;
import android.view.KeyEvent;

final public class DeleteKeyThread extends Thread {
  public final int mode;

  public DeleteKeyThread(int mode) {
    this.mode = mode;
  }

  @Override
  public void run() {
    // Callers start one thread per press, so several presses can run at the same time.
    switch (mode) {
      case 0:
        Instrumentation instrumentation1 = new Instrumentation();
        try {
          instrumentation1.sendKeyDownUpSync(KeyEvent.KEYCODE_DPAD_RIGHT);
        } catch (Exception exception) {
        }
        break;
     default:
        Instrumentation instrumentation = new Instrumentation();
        try {
          instrumentation.sendKeyDownUpSync(KeyEvent.KEYCODE_DEL);
        } catch (Exception exception) {
        }
        break;
    }
  }
}
