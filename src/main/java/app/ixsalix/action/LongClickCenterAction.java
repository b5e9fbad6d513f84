/*
 * Long-presses the screen centre with a gesture and always reports success. It ignores the global
 * action code it inherits from GlobalAction.
 */
package app.ixsalix.action;

import android.util.DisplayMetrics;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import app.voice.command.ActionResult;
import app.voice.command.ActionType;

public final class LongClickCenterAction extends GlobalAction {
    public LongClickCenterAction(String name, int successResId, int failResId, int action) {
        super(name, successResId, failResId, action);
    }

    @Override
    public final ActionType getActionType(IxsaLixAccessibilityService service) {
        return ActionType.CAN_EXECUTE;
    }

    @Override
    public final ActionResult performAction(IxsaLixAccessibilityService service) {
        DisplayMetrics localDisplayMetrics = service.getResources().getDisplayMetrics();
        // The centre comes from integer division, so 1080x2400 gives (540, 1200). No callback is
        // passed, so the result does not depend on the gesture completing.
        service.dispatchGesture(BaseAction.createLongClick(localDisplayMetrics.widthPixels / 2, localDisplayMetrics.heightPixels / 2).build(), null, null);
        service.getString(mSuccessResId);
        return ActionResult.success();
    }
}
