package motor;

import android.content.Context;
import android.os.VibrationAttributes;
import android.os.VibrationEffect;
import android.os.Vibrator;

import miui.util.HapticFeedbackUtil;

/**
 * The device's linear motor: its extended effects through HapticFeedbackUtil and plain feedback
 * patterns through the Vibrator.
 */
public final class LinearMotorHelper {
    /** A motor that can vary its strength, which the effects need. */
    public static boolean linearSupported;
    /** HapticFeedbackUtil can say which effect ids it has. */
    public static boolean extSupported;
    /** HapticFeedbackUtil can play an effect even while touch feedback is off. */
    public static boolean alwaysSupported;
    public HapticFeedbackUtil feedbackUtil;
    public final Vibrator vibrator;

    public LinearMotorHelper(Context context) {
        vibrator = context.getSystemService(Vibrator.class);
        linearSupported = vibrator != null && vibrator.hasVibrator() && vibrator.hasAmplitudeControl();
        if (linearSupported) {
            feedbackUtil = new HapticFeedbackUtil(context);
        }
        extSupported = hasMethod("isSupportExtHapticFeedback", int.class);
        alwaysSupported = hasMethod("performExtHapticFeedback", int.class, boolean.class);
    }

    private static boolean hasMethod(String name, Class<?>... parameterTypes) {
        try {
            HapticFeedbackUtil.class.getMethod(name, parameterTypes);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    public void playEffect(int effectId) {
        if (feedbackUtil != null) {
            feedbackUtil.performExtHapticFeedback(effectId);
        }
    }

    /**
     * Plays a feedback constant (android.view.HapticFeedbackConstants) as the matching predefined
     * effect; always also plays while touch feedback is switched off.
     */
    public void playPattern(int feedbackConstant, boolean always) {
        if (vibrator == null) {
            return;
        }
        int effect = feedbackConstant == android.view.HapticFeedbackConstants.KEYBOARD_TAP
                ? VibrationEffect.EFFECT_TICK : VibrationEffect.EFFECT_CLICK;
        vibrator.vibrate(VibrationEffect.createPredefined(effect), VibrationAttributes.createForUsage(
                always ? VibrationAttributes.USAGE_ACCESSIBILITY : VibrationAttributes.USAGE_TOUCH));
    }
}
