/*
 * Two voice commands are chosen by mode. Mode 0 presses right arrow repeatCount times, and mode 1
 * (or any other nonzero mode) presses delete once, each press on its own thread.
 */
package app.ixsalix.action;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import app.voice.command.ActionResult;
import app.voice.command.ActionType;

final public class DeleteRepeatAction extends GlobalAction {
  /**
   * Shared by all instances and read on each call. For example, 3 starts three right-arrow
   * threads, while 0 or less starts none yet still reports success.
   */
  public static int repeatCount = 1;
  public final int mode;

  public DeleteRepeatAction(int mode) {
    super(
        mode == 1 ? "DELETE" : "CURSOR_FORWARD",
        mode == 1 ? 2131820982 : 2131820763, 2131821457, 1);
    this.mode = mode;
  }

  @Override
  public ActionType getActionType(IxsaLixAccessibilityService service) {
    switch (mode) {
      default:
        return ActionType.CAN_EXECUTE;
      case 0:
        return ActionType.CAN_EXECUTE;
    }
  }

  @Override
  public ActionResult performAction(IxsaLixAccessibilityService service) {
    switch (mode) {
      default:
        DeleteKeyThread deleteKeyThread = new DeleteKeyThread(1);
        deleteKeyThread.start();
        service.getString(mSuccessResId);
        return ActionResult.success();
      case 0:
        // The threads are not joined, so success returns before the presses land, and their order
        // is not fixed.
        for (int i = 0; i < repeatCount; i++) {
          new DeleteKeyThread(0).start();
        }
        service.getString(mSuccessResId);
        return ActionResult.success();
    }
  }

  @Override
  public boolean getIsSupportRepeat() {
    switch (mode) {
      case 1:
        return true;
    }
    return super.getIsSupportRepeat();
  }
}
