/*
 * Voice action that hides the secondary text view of the debug TipsOverlay and reports success; it
 * is always offered as executable.
 */
package voice.action;

import android.view.View;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import app.overlay.TipsOverlay;

import app.voice.command.ActionResult;
import app.voice.command.ActionType;
import app.voice.command.AbstractVoiceAction;

public final class HideDebugAction extends AbstractVoiceAction {


    public final TipsOverlay debugPanelOverlay;


    public HideDebugAction(TipsOverlay drawer) {
        // Uses the same two resource ids as ShowDebugAction.
        super("HIDE_DEBUG", 2131821294, 2131821457);
        debugPanelOverlay = drawer;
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
        // A missing overlay or view is skipped without notice, and the action still reports
        // success.
        if (debugPanelOverlay != null && debugPanelOverlay.secondaryText != null)
            debugPanelOverlay.secondaryText.setVisibility(View.GONE);
        service.getString(mSuccessResId);
        return ActionResult.success();
    }
}
