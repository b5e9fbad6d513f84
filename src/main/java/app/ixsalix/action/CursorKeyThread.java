/*
 * Sends one key press from its own thread: a right-arrow press for mode 0 and a move-to-line-start
 * press for any other mode.
 */
package app.ixsalix.action;

import android.app.Instrumentation;
import android.view.KeyEvent;

final public class CursorKeyThread extends Thread {
  public final int mode;

  public CursorKeyThread(int mode) {
    this.mode = mode;
  }

  @Override
  public void run() {
    // Injection failures are swallowed here, so the action that started the thread still reports
    // success.
    switch (mode) {
      default:
        Instrumentation instrumentation1 = new Instrumentation();
        try {
          instrumentation1.sendKeyDownUpSync(KeyEvent.KEYCODE_MOVE_HOME);
        } catch (Exception exception) {
        }
        break;
      case 0:
        Instrumentation instrumentation = new Instrumentation();
        try {
          instrumentation.sendKeyDownUpSync(KeyEvent.KEYCODE_DPAD_RIGHT);
        } catch (Exception exception) {
        }
        break;
    }
  }
}
