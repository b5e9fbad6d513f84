/*
 * Three commands are chosen by mode. Mode 1 (CURSOR_FORWARD) sends repeatCount right-arrow presses
 * on separate threads. Mode 2 (NotificationsAction) and the default BACK mode run the inherited
 * global action, 4 and 1 respectively.
 */
package app.ixsalix.action;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import app.voice.command.ActionResult;
import app.voice.command.ActionType;

final public class NavigationAction extends GlobalAction {
  public static int repeatCount = 1;
  public final int mode;

  public NavigationAction(int mode) {
    super(
        mode == 1 ? "CURSOR_FORWARD" : mode == 2 ? "NotificationsAction" :
            "BACK",
        mode == 1 ? 2131820766 : mode == 2 ? 2131821174 : 2131820599, 2131821457,
        mode == 1 ? -1 : mode == 2 ? 4 :
            1);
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
    return super.getActionType(service);
  }

  @Override
  public ActionResult performAction(IxsaLixAccessibilityService service) {
    switch (mode) {
      case 1:
        for (int i = 0; i < repeatCount; i++) {
          new CursorKeyThread(0).start();
        }
        service.getString(mSuccessResId);
        return ActionResult.success();
    }
    return super.performAction(service);
  }

  @Override
  public boolean getIsSupportRepeat() {
    // Only the BACK mode (0) declares itself repeatable; other modes defer to the superclass.
    switch (mode) {
      case 0:
        return true;
    }
    return super.getIsSupportRepeat();
  }
}
