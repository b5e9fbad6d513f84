/*
 * Voice action that sets the soft keyboard show mode to 0 and clicks the focused input field if it
 * is editable. It reports success only when the show-mode change was accepted.
 */
package app.ixsalix.action;

import android.view.accessibility.AccessibilityNodeInfo;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import app.voice.command.ActionResult;
import app.voice.command.ActionType;
import app.voice.command.AbstractVoiceAction;

final public class HideKeyboardAction extends AbstractVoiceAction {
  public HideKeyboardAction(String name, int successResId, int failResId) {
    super(name, successResId, failResId);
  }

  @Override
  public ActionType getActionType(IxsaLixAccessibilityService service) {
    return ActionType.CAN_EXECUTE;
  }

  @Override
  public ActionResult performAction(IxsaLixAccessibilityService service) {
    boolean isShow = service.getSoftKeyboardController().setShowMode(0);
    AccessibilityNodeInfo focus = service.findFocus(AccessibilityNodeInfo.FOCUS_INPUT);
    if (focus != null && focus.isEditable()) {
      // The click runs whether or not the show mode changed, and it does not affect the result.
      focus.performAction(AccessibilityNodeInfo.ACTION_CLICK);
    }
    if (isShow) {
      service.getString(mSuccessResId);
      return ActionResult.success();
    } else {
      service.getString(mFailResId);
      return ActionResult.failure();
    }
  }

  @Override
  public int compareTo(Object o) {
    return 0;
  }
}
