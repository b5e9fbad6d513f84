/*
 * Dispatches a pinch gesture centred on the screen, using values derived from the display size,
 * and reports success without waiting for the gesture to finish.
 */
package app.ixsalix.action;

import android.util.DisplayMetrics;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import app.voice.command.ActionResult;
import app.voice.command.ActionType;

public final class PinchAction2 extends BaseAction {
    public PinchAction2(String s, int i, int i1) {
        super(s, i, i1);
    }

    @Override
    public final ActionType getActionType(IxsaLixAccessibilityService service) {
        return ActionType.CAN_EXECUTE;
    }

    @Override
    public final ActionResult performAction(IxsaLixAccessibilityService service) {
        DisplayMetrics localDisplayMetrics = service.getResources().getDisplayMetrics();
        int i = localDisplayMetrics.widthPixels;
        int j = localDisplayMetrics.heightPixels;
        // For a 1080-pixel width, the arguments after the centre are 810 (1080/4 = 270, times 3)
        // and 270, then 0.0F and 200 ms. The division comes before the multiplication, so 1081
        // also gives 810.
        service.dispatchGesture(createPinch(i / 2, j / 2, i / 4 * 3, i / 4, 0.0F, 200L).build(), null, null);
        service.getString(mSuccessResId);
        return ActionResult.success();
    }
}
