/*
 * Voice DELETE command that only succeeds during the tutorial. There it advances the tutorial to
 * step 5 and reports success. After the tutorial it reports failure without sending any key.
 */
package app.ixsalix.action;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;
import com.miui.accessibility.ixsalix.tutorial.TutorialController;

import accessibility.node.TutorialPrefs;

import app.voice.command.ActionResult;
import app.voice.command.ActionType;

final public class DeleteAction extends GlobalAction {
  public DeleteAction() {
    // Global action 1 is stored for the superclass, but performAction never calls it.
    super("DELETE", 2131821436, 2131821457, 1);
  }

  @Override
  public ActionType getActionType(IxsaLixAccessibilityService service) {
    return ActionType.CAN_EXECUTE;
  }

  @Override
  public ActionResult performAction(IxsaLixAccessibilityService service) {
    if (!TutorialPrefs.isTutorialFinished()) {
      TutorialController.setCurrentStep(5);
      service.getString(mSuccessResId);
      return ActionResult.success();
    }
    service.getString(mFailResId);
    return ActionResult.failure();
  }

  @Override
  public boolean getIsSupportRepeat() {
    return true;
  }
}
