/*
 * Voice action that dispatches a pinch gesture centred on the screen and reports success without
 * waiting for the gesture to complete.
 */
package app.ixsalix.action;

import android.accessibilityservice.GestureDescription;
import android.util.DisplayMetrics;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import app.voice.command.ActionResult;
import app.voice.command.ActionType;

final public class PinchAction extends BaseAction {
  public PinchAction(String name, int successResId, int failResId) {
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
    int x = width / 2;
    int y = height / 2;
    // The distances scale with width. For example, 1080 px wide gives centre x 540 and distances
    // 270 and 810, which are passed with 0f and 200L to createPinch.
    int distance = width / 4;
    GestureDescription.Builder clickBuilder = BaseAction.createPinch(x, y, distance, 3 * distance, 0f, 200L);
    service.dispatchGesture(clickBuilder.build(), null, null);
    service.getString(mSuccessResId);
    return ActionResult.success();
  }
}
