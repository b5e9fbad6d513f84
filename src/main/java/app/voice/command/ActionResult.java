package app.voice.command;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

/**
 * What a voice action reports after it ran: succeeded is true for success and complete, false for
 * failure and for an action whose type check did not allow it to run.
 */
public final class ActionResult {
    public final boolean succeeded;

    private ActionResult(boolean succeeded) {
        this.succeeded = succeeded;
    }

    public static ActionResult success() {
        return new ActionResult(true);
    }

    public static ActionResult failure() {
        return new ActionResult(false);
    }

    /** The action ran to its end, whatever it told the user. */
    public static ActionResult complete() {
        return new ActionResult(true);
    }

    /** Only CAN_EXECUTE counts as success; every other type is a failure that never ran. */
    public static ActionResult fromActionType(IxsaLixAccessibilityService service, ActionType actionType) {
        return actionType == ActionType.CAN_EXECUTE ? success() : failure();
    }

    /** The name the text-selection actions call fromActionType by. */
    public static ActionResult forType(IxsaLixAccessibilityService service, ActionType actionType) {
        return fromActionType(service, actionType);
    }
}
