/*
 * Hides the on-screen keyboard by setting the soft keyboard controller's show mode to hidden. It
 * reports success or failure from the controller's return value. It extends AbstractVoiceAction
 * directly, so no tutorial diversion applies.
 */
package app.ixsalix.action;

import android.accessibilityservice.AccessibilityService;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import app.voice.command.ActionResult;
import app.voice.command.ActionType;
import app.voice.command.AbstractVoiceAction;

public final class SoftKeyboardAction extends AbstractVoiceAction {
    public SoftKeyboardAction(String s, int i, int i2) {
        super(s, i, i2);
    }

    @Override
    public final int compareTo(Object o) {
        return 0;
    }

    @Override
    public final ActionType getActionType(IxsaLixAccessibilityService service) {
        return ActionType.CAN_EXECUTE;
    }

    @Override
    public final ActionResult performAction(IxsaLixAccessibilityService service) {

        // setShowMode returns false when the mode could not be applied, which leads to the failure
        // result.
        if (service.getSoftKeyboardController().setShowMode(AccessibilityService.SHOW_MODE_HIDDEN)) {
            service.getString(mSuccessResId);
            return ActionResult.success();
        } else {
            service.getString(mFailResId);
            return ActionResult.failure();
        }
    }
}
