/*
 * Voice action that clears the hidden flag, redraws the overlay and stores
 * pref_is_only_once_show_numbers as false. It differs from ShowOverlayOnceAction only in that
 * stored value and in skipping the tutorial check.
 */
package voice.action;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import app.overlay.OverlayDrawer;

import app.voice.command.ActionResult;
import app.voice.command.ActionType;
import app.voice.command.AbstractVoiceAction;

import compat.ContextHelper;

public final class ShowOverlayAlwaysAction extends AbstractVoiceAction
{

    public final OverlayDrawer overlay;


    public ShowOverlayAlwaysAction(OverlayDrawer overlayDrawer)
    {
        super("SHOW_OVERLAY_ALWAYS", 2131821293, 2131821457);
        overlay = overlayDrawer;
    }

    @Override
    public final int compareTo(Object another)
    {
        return 0;
    }



    @Override
    public final ActionType getActionType(IxsaLixAccessibilityService service)
    {
        return ActionType.CAN_EXECUTE;
    }


    @Override
    public final ActionResult performAction(IxsaLixAccessibilityService service)
    {
        // Cleared before drawing, so the shared static flag is already false when drawOverlay
        // runs.
        HideOverlayAction.overlayHidden = false;
        overlay.drawOverlay();
        // Preferences come from the storage context when ContextHelper returns one, and otherwise
        // from the service's default preferences.
        Context context = ContextHelper.getStorageContext(service);
        SharedPreferences sharedPreferences = null;
        if (context != null)
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        else
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(service);
        // apply writes in the background, so the value may not be on disk yet when success is
        // returned.
        sharedPreferences.edit().putBoolean("pref_is_only_once_show_numbers", false).apply();
        service.getString(mSuccessResId);
        return ActionResult.success();
    }
}
