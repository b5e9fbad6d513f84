/*
 * Voice action that is always reported as executable; performing it sends code 3 through the
 * IxsaLixBridge and reports success, and CloseAction sends the same code.
 */
package voice.action;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import app.voice.command.ActionResult;
import app.voice.command.ActionType;
import app.voice.command.AbstractVoiceAction;

import floatwindow.helpers.IxsaLixBridge;

public final class CancelAction extends AbstractVoiceAction {
    public final IxsaLixBridge voiceController;

    public CancelAction(IxsaLixBridge controller) {
        super("CancelAction", 2131820635, 2131820635);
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
        voiceController.dispatchToService(3);
        service.getString(mSuccessResId);
        return ActionResult.success();
    }

}
