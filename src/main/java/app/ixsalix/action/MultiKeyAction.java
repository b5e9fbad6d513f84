/*
 * Three commands are chosen by mode. Mode 0 (CURSOR_END) sends one move-to-end press, and mode 1
 * (DELETE_NUM) sends repeatCount delete presses. Other modes, such as 2 (TakeScreenshotAction,
 * global action 9), fall back to the inherited global action.
 */
package app.ixsalix.action;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import app.voice.command.ActionResult;
import app.voice.command.ActionType;

final public class MultiKeyAction extends GlobalAction {
  /**
   * Static and shared by every instance. For example, 4 starts four threads that each press delete
   * once, while 0 starts none but still reports success.
   */
  public static int repeatCount = 1;
  public final int mode;

  public MultiKeyAction(int mode) {
    super(
        mode == 1 ? "DELETE_NUM" : mode == 2 ? "TakeScreenshotAction" :
            "CURSOR_END",
        mode == 1 ? 2131820780 : mode == 2 ? 2131821356 : 2131820764, 2131821457,
        mode == 2 ? 9 : 1);
    this.mode = mode;
  }

  @Override
  public ActionType getActionType(IxsaLixAccessibilityService service) {
    switch (mode) {
      case 0:
        return ActionType.CAN_EXECUTE;
      case 1:
        return ActionType.CAN_EXECUTE;
    }
    return ActionType.CAN_EXECUTE;
  }

  @Override
  public ActionResult performAction(IxsaLixAccessibilityService service) {
    switch (mode) {
      case 0:
        new CursorEndKeyThread(0).start();
        service.getString(mSuccessResId);
        return ActionResult.success();
      case 1:
        for (int i = 0; i < repeatCount; i++) {
          new CursorEndKeyThread(1).start();
        }
        service.getString(mSuccessResId);
        return ActionResult.success();
    }
    return super.performAction(service);
  }
}
