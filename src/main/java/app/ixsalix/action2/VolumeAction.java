/*
 * Base class for volume voice actions. Subclasses supply a signed step, and performAction applies
 * it with the system volume UI shown, on the music stream or the system-chosen stream.
 * Availability depends on the SDK level and on whether the device has fixed volume.
 */
package app.ixsalix.action2;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import app.voice.command.ActionResult;
import app.voice.command.ActionType;

public abstract class VolumeAction extends VoiceAction {
    public final AudioManager audioManager;
    public final int minSdk;

    /**
     * Signed amount passed unchanged as the adjustment argument of both volume calls.
     */
    public abstract int getStep();

    public VolumeAction(String name, Context context, int resId, int minSdk) {
        super(name, resId, 2131821457);
        this.minSdk = minSdk;
        // The audio service is fetched once, at construction, so the context must be able to
        // provide it.
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public final ActionType getActionType(IxsaLixAccessibilityService ixsaLixAccessibilityService) {
        // Checks the SDK before fixed volume. An SDK below minSdk therefore reports
        // NOT_SUPPORTED_BY_SDK even on a fixed-volume device.
        return Build.VERSION.SDK_INT < this.minSdk ? ActionType.NOT_SUPPORTED_BY_SDK : this.audioManager.isVolumeFixed() ? ActionType.NOT_VALID_IN_CONTEXT : ActionType.CAN_EXECUTE;
    }

    @Override
    public final ActionResult performAction(IxsaLixAccessibilityService ixsaLixAccessibilityService) {
        // In normal audio mode adjust the music stream, otherwise let the system pick the stream.
        if (this.audioManager.getMode() == 0) {
            this.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, getStep(), AudioManager.FLAG_SHOW_UI);
        } else {
            this.audioManager.adjustVolume(getStep(), AudioManager.FLAG_SHOW_UI);
        }
        // Always reports success once the adjustment call returns.
        ixsaLixAccessibilityService.getString(this.mSuccessResId);
        return ActionResult.success();
    }
}
