/*
 * Voice action that performs global action 5 and reports success or failure from the boolean the
 * service returns.
 */
package app.ixsalix.action;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import app.voice.command.ActionResult;
import app.voice.command.ActionType;

final public class QuickSettingsAction extends BaseAction {
  public QuickSettingsAction(String name, int successResId, int failResId) {
    super(name, successResId, failResId);
  }

  @Override
  public ActionType getActionType(IxsaLixAccessibilityService service) {
    // No precondition is checked, so the command is always offered; failure is only detected after
    // the attempt.
    return ActionType.CAN_EXECUTE;
  }

  @Override
  public ActionResult performAction(IxsaLixAccessibilityService service) {
    if (service.performGlobalAction(5)) {
      service.getString(mSuccessResId);
      return ActionResult.success();
    } else {
      service.getString(mFailResId);
      return ActionResult.failure();
    }
  }
}
