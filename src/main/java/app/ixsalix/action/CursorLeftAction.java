/*
 * Voice action that moves the text cursor left by starting a CursorLeftKeyThread. It reports
 * success at once, without waiting for the press or calling the inherited global action.
 */
package app.ixsalix.action;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import app.voice.command.ActionResult;
import app.voice.command.ActionType;

final public class CursorLeftAction extends GlobalAction {
  public CursorLeftAction(String name, int successResId, int failResId, int globalAction) {
    super(name, successResId, failResId, globalAction);
  }

  @Override
  public ActionType getActionType(IxsaLixAccessibilityService service) {
    return ActionType.CAN_EXECUTE;
  }

  @Override
  public ActionResult performAction(IxsaLixAccessibilityService service) {
    new CursorLeftKeyThread().start();
    service.getString(mSuccessResId);
    return ActionResult.success();
  }
}
