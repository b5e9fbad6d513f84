/*
 * Voice action that taps the middle of the screen. It shows a tap animation, dispatches a click
 * gesture at the centre and, while the tutorial is unfinished, moves the tutorial to step 2.
 */
package app.ixsalix.action;

import android.accessibilityservice.GestureDescription;
import android.util.DisplayMetrics;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;
import com.miui.accessibility.ixsalix.tutorial.TutorialController;

import accessibility.node.TutorialPrefs;

import app.voice.command.ActionResult;
import app.voice.command.ActionType;

final public class ClickCenterAction extends BaseAction {
  public ClickCenterAction(String name, int successResId, int failResId) {
    super(name, successResId, failResId);
  }

  @Override
  public ActionType getActionType(IxsaLixAccessibilityService service) {
    return ActionType.CAN_EXECUTE;
  }

  @Override
  public ActionResult performAction(IxsaLixAccessibilityService service) {
    DisplayMetrics dm = service.getResources().getDisplayMetrics();
    int width = dm.widthPixels;
    int height = dm.heightPixels;
    // The centre comes from the display metrics. For example, 1080 x 2400 gives (540, 1200), and
    // the overlay is drawn 54 px up and left of it, at (486, 1146).
    int x = width / 2;
    int y = height / 2;
    service.animationOverlay.showTapAt(x - 54, y - 54);
    GestureDescription.Builder clickBuilder = BaseAction.createClick(x, y);
    // No result callback is passed, so success is reported whether or not the gesture completes.
    service.dispatchGesture(clickBuilder.build(), null, null);
    if (!TutorialPrefs.isTutorialFinished()) {
      TutorialController.setCurrentStep(2);
    }
    service.getString(mSuccessResId);
    return ActionResult.success();
  }
}
