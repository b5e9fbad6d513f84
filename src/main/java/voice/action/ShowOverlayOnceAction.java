/*
 * Voice action that redraws the overlay and stores pref_is_only_once_show_numbers as true once the
 * tutorial is finished. Before that point it only moves the tutorial to step 4 and draws nothing.
 */
package voice.action;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;
import com.miui.accessibility.ixsalix.tutorial.TutorialController;

import accessibility.node.TutorialPrefs;

import app.overlay.OverlayDrawer;

import app.voice.command.ActionResult;
import app.voice.command.ActionType;
import app.voice.command.AbstractVoiceAction;

import compat.ContextHelper;

public final class ShowOverlayOnceAction extends AbstractVoiceAction
{

    public final OverlayDrawer overlay;

    public ShowOverlayOnceAction(OverlayDrawer overlayDrawer)
    {
        super("SHOW_OVERLAY", 2131821294, 2131821457);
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
        // In the tutorial branch the hidden flag, overlay and preference stay unchanged, and
        // success is still reported.
        if(!TutorialPrefs.isTutorialFinished())
        {
            // Throws NullPointerException when tutorialController is null.
            service.tutorialController.getClass();
            // setCurrentStep is static, so the line above serves only as a null check.
            TutorialController.setCurrentStep(4);
            service.getString(mSuccessResId);
            return ActionResult.success();
        }

        HideOverlayAction.overlayHidden = false;
        overlay.drawOverlay();
        // Same storage-context fallback as ShowOverlayAlwaysAction; the two actions differ only in
        // the stored boolean.
        Context context = ContextHelper.getStorageContext(service);
        SharedPreferences sharedPreferences;
        if (context != null)
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        else
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(service);
        // true here against false in ShowOverlayAlwaysAction; apply saves the value in the
        // background.
        sharedPreferences.edit().putBoolean("pref_is_only_once_show_numbers", true).apply();
        service.getString(mSuccessResId);
        return ActionResult.success();
    }
}
