/*
 * Sends one key press from its own thread: a move-to-end press for mode 0 and a delete press for
 * any other mode.
 */
package app.ixsalix.action;

import android.app.Instrumentation;
import android.view.KeyEvent;

final public class CursorEndKeyThread extends Thread {
  public final int mode;

  public CursorEndKeyThread(int mode) {
    this.mode = mode;
  }

  @Override
  public void run() {
    // sendKeyDownUpSync blocks until the events are injected and refuses to run on the main
    // thread. Any failure is swallowed, so callers never learn the press was lost.
    switch (mode) {
      default:
        Instrumentation instrumentation1 = new Instrumentation();
        try {
          instrumentation1.sendKeyDownUpSync(KeyEvent.KEYCODE_DEL);
        } catch (Exception exception) {
        }
        break;
      case 0:
        Instrumentation instrumentation = new Instrumentation();
        try {
          instrumentation.sendKeyDownUpSync(KeyEvent.KEYCODE_MOVE_END);
        } catch (Exception exception) {
        }
        break;
    }
  }
}
