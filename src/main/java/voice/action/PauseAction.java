/*
 * Voice action that sets the shared CompatHelper.densityEnabled flag to true, logs the new value
 * and reports success.
 */
package voice.action;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import accessibility.feedback.CompatHelper;

import app.voice.command.ActionResult;
import app.voice.command.ActionType;
import app.voice.command.AbstractVoiceAction;

public final class PauseAction extends AbstractVoiceAction {

    public PauseAction(String uuid, int failResId, int successResId) {
        // Identifier and resource ids come from the caller, unlike most actions here, which fix
        // them in their constructors.
        super(uuid, failResId, successResId);
    }


    @Override
    public final int compareTo(Object another) {
        return 0;
    }


    @Override
    public final ActionType getActionType(IxsaLixAccessibilityService service) {
        return ActionType.CAN_EXECUTE;
    }


    @Override
    public final ActionResult performAction(IxsaLixAccessibilityService service) {
        // Only ever set to true here; nothing in this class clears it again.
        CompatHelper.densityEnabled = true;
        MiuiA11yLogUtil.d("ActivateAction", "isPauseIxsaLix: " + CompatHelper.densityEnabled);
        service.getString(mSuccessResId);
        return ActionResult.success();
    }
}
