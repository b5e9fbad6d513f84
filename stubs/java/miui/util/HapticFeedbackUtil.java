// Stand-in for the vendor system's miui.util.HapticFeedbackUtil (platform API, not served): the
// linear motor's extended haptic effects. A linear-motor device has the platform's effects 0-160 and
// the screen reader's signal effects 173-191; a plain device has no such effect table, so each of
// these ids plays as the platform's click effect through Android's Vibrator.
package miui.util;

import android.content.Context;
import android.os.VibrationAttributes;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class HapticFeedbackUtil {

    private static final int MAX_EFFECT_ID = 160;
    private static final int MIN_SIGNAL_ID = 173;
    private static final int MAX_SIGNAL_ID = 191;

    private final Vibrator vibrator;

    public HapticFeedbackUtil(Context context) {
        vibrator = context.getSystemService(Vibrator.class);
    }

    public boolean isSupportExtHapticFeedback(int effectId) {
        boolean known = effectId >= 0 && effectId <= MAX_EFFECT_ID || effectId >= MIN_SIGNAL_ID && effectId <= MAX_SIGNAL_ID;
        return known && vibrator != null && vibrator.hasVibrator();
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
