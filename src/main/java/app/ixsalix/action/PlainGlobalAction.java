/*
 * GlobalAction whose only change is to report itself always executable. It performs whatever
 * global action code it was given.
 */
package app.ixsalix.action;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import app.voice.command.ActionType;

public final class PlainGlobalAction extends GlobalAction {
    public PlainGlobalAction(String name, int successResId, int failResId, int action) {
        super(name, successResId, failResId, action);
    }

    @Override
    public final ActionType getActionType(IxsaLixAccessibilityService service) {
        return ActionType.CAN_EXECUTE;
    }
}
