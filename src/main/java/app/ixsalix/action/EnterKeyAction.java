/*
 * Presses Enter through a background EnterKeyThread and reports success at once. It declares
 * itself always executable and repeatable.
 */
package app.ixsalix.action;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import app.voice.command.ActionResult;
import app.voice.command.ActionType;

public final class EnterKeyAction extends GlobalAction {
    public EnterKeyAction(String name, int successResId, int failResId, int action) {
        super(name, successResId, failResId, action);
    }

    @Override
    public final ActionType getActionType(IxsaLixAccessibilityService service) {
        return ActionType.CAN_EXECUTE;
    }

    @Override
    public final boolean getIsSupportRepeat() {
        return true;
    }

    @Override
    public final ActionResult performAction(IxsaLixAccessibilityService service) {
        (new EnterKeyThread()).start();
        service.getString(mSuccessResId);
        // Success is returned right after the thread starts, before the key event is sent or any
        // failure is known.
        return ActionResult.success();
    }
}
