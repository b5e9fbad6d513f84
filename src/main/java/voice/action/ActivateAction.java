/*
 * Voice action that is always reported as executable; performing it sends code 18 through the
 * IxsaLixBridge and reports success.
 */
package voice.action;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import app.voice.command.ActionResult;
import app.voice.command.ActionType;
import app.voice.command.AbstractVoiceAction;

import floatwindow.helpers.IxsaLixBridge;

public final class ActivateAction extends AbstractVoiceAction {


    public final IxsaLixBridge voiceController;

    public ActivateAction(IxsaLixBridge controller) {
        // The same resource id fills both the fail slot and the success slot.
        super("ActivateAction", 2131820577, 2131820577);
        voiceController = controller;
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
        voiceController.dispatchToService(18);
        service.getString(mSuccessResId);
        return ActionResult.success();
    }
}
