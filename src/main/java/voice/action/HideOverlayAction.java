/*
 * Voice action that marks the overlay as hidden, asks the OverlayDrawer to hide its labels and
 * reports success.
 */
package voice.action;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import app.overlay.OverlayDrawer;

import app.voice.command.ActionResult;
import app.voice.command.ActionType;
import app.voice.command.AbstractVoiceAction;

public final class HideOverlayAction extends AbstractVoiceAction {


    public final OverlayDrawer overlay;
    /**
     * Static flag shared with both show-overlay actions, which clear it; it starts as true before
     * any action runs.
     */
    public static boolean overlayHidden = true;


    public HideOverlayAction(OverlayDrawer drawer) {
        super("HIDE_OVERLAY", 2131820959, 2131821457);
        overlay = drawer;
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
        overlayHidden = true;
        // The drawer must be non-null because it is used here without a check.
        overlay.hideLabels();
        service.getString(mSuccessResId);
        return ActionResult.success();
    }
}
