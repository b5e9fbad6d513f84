// Stand-in for the vendor system's miui.util.HapticFeedbackUtil (platform API, not served): the
// linear motor's extended haptic effects. A plain device has no such effect table, so each effect
// id in the supported range plays as the platform's click effect through Android's Vibrator.
package miui.util;

import android.content.Context;
import android.os.VibrationAttributes;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class HapticFeedbackUtil {

    private static final int MAX_EFFECT_ID = 160;

    private final Vibrator vibrator;

    public HapticFeedbackUtil(Context context) {
        vibrator = context.getSystemService(Vibrator.class);
    }

    public boolean isSupportExtHapticFeedback(int effectId) {
        return effectId >= 0 && effectId <= MAX_EFFECT_ID && vibrator != null && vibrator.hasVibrator();
    }

    public boolean performExtHapticFeedback(int effectId) {
        return performExtHapticFeedback(effectId, false);
    }

    /** always: play even when touch feedback is switched off in the system settings. */
    public boolean performExtHapticFeedback(int effectId, boolean always) {
        if (!isSupportExtHapticFeedback(effectId)) {
            return false;
        }
        VibrationEffect effect = VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK);
        if (always) {
            vibrator.vibrate(effect, VibrationAttributes.createForUsage(VibrationAttributes.USAGE_ACCESSIBILITY));
        } else {
            vibrator.vibrate(effect, VibrationAttributes.createForUsage(VibrationAttributes.USAGE_TOUCH));
        }
        return true;
    }
}
