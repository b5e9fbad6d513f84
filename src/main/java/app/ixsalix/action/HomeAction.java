/*
 * Performs the system Home global action under a fixed name and fixed message resource ids, and
 * always reports itself executable. It inherits GlobalAction's tutorial diversion, because its
 * action code is GLOBAL_ACTION_HOME.
 */
package app.ixsalix.action;

import android.accessibilityservice.AccessibilityService;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import app.voice.command.ActionType;

public final class HomeAction extends GlobalAction {
    public HomeAction() {
        super("HomeAction",
                2131820963,
                2131821457,
                AccessibilityService.GLOBAL_ACTION_HOME);
    }

    @Override
    public final ActionType getActionType(IxsaLixAccessibilityService service) {
        return ActionType.CAN_EXECUTE;
    }
}
