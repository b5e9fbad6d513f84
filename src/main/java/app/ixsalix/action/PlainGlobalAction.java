package app.ixsalix.action;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import app.voice.command.ActionType;

/**
 * A GlobalAction that is always executable and otherwise unchanged.
 */
public final class PlainGlobalAction extends GlobalAction {
    public PlainGlobalAction(String s, int i, int i1, int i2) {
        super(s, i, i1, i2);
    }

    @Override
    public final ActionType getActionType(IxsaLixAccessibilityService service) {
        return ActionType.CAN_EXECUTE;
    }
}
