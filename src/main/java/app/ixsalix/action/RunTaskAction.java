/*
 * Voice action that starts a SelectAllThread and reports success at once. The global action passed
 * in goes to the superclass, but performAction does not invoke it.
 */
package app.ixsalix.action;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import app.voice.command.ActionResult;
import app.voice.command.ActionType;

final public class RunTaskAction extends GlobalAction {
  public RunTaskAction(String name, int successResId, int failResId, int globalAction) {
    super(name, successResId, failResId, globalAction);
  }

  @Override
  public ActionType getActionType(IxsaLixAccessibilityService service) {
    return ActionType.CAN_EXECUTE;
  }

  @Override
  public ActionResult performAction(IxsaLixAccessibilityService service) {
    new SelectAllThread().start();
    service.getString(mSuccessResId);
    return ActionResult.success();
  }
}
