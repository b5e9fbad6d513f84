/*
 * Three commands are chosen by mode. CURSOR_BACK (mode 0) sends a right-arrow press and
 * CURSOR_HOME (mode 1) sends a move-home press, each on a background thread. Any other mode, such
 * as QuickSettingsAction (2), runs the inherited global action.
 */
package app.ixsalix.action;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import app.voice.command.ActionResult;
import app.voice.command.ActionType;

final public class CursorEdgeAction extends GlobalAction {
  public final int mode;

  public CursorEdgeAction(int mode) {
    // Global action 5 is passed only for mode 2 and 1 otherwise, though modes 0 and 1 never reach
    // the superclass call.
    super(
        mode == 1 ? "CURSOR_HOME" : mode == 2 ? "QuickSettingsAction" : "CURSOR_BACK",
        mode == 1 ? 2131820767 : mode == 2 ? 2131821228 : 2131820762, 2131821457,
        mode == 2 ? 5 : 1);
    this.mode = mode;
  }

  @Override
  public ActionType getActionType(IxsaLixAccessibilityService service) {
    switch (mode) {
      default:
        return ActionType.CAN_EXECUTE;
      case 0:
        return ActionType.CAN_EXECUTE;
      case 1:
        return ActionType.CAN_EXECUTE;
    }
  }

  @Override
  public ActionResult performAction(IxsaLixAccessibilityService service) {
    switch (mode) {
      default:
        return super.performAction(service);
      case 0:
        new CursorKeyThread(0).start();
        service.getString(mSuccessResId);
        return ActionResult.success();
      case 1:
        new CursorKeyThread(1).start();
        service.getString(mSuccessResId);
        return ActionResult.success();
    }
  }
}
