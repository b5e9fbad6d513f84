package systemui;

import android.util.ArraySet;
import android.view.accessibility.AccessibilityNodeInfo;

import accessibility.feedback.CompatHelper;
import app.haptic.AacHapticWrapper;
import app.haptic.KeyHaptic;
import haptic.event.AlarmDialogHaptic;

/** State of the system UI haptics: the media card's delayed focus haptic, clocks and keyguard keys. */
public final class SystemUIHandler {
    /** The media card's focus haptic, posted so that a play or skip button focused next replaces it. */
    public static final Runnable POST_FOCUS_NAME = new Runnable() {
        @Override
        public void run() {
            AlarmDialogHaptic.getInstance().handleConfirm(CompatHelper.isCruxOrVenus());
        }
    };
    public static final ArraySet<String> timeViewIds = new ArraySet<>();
    public static long lastKeyTime;
    public static String lastKeyId = "";
    public static Runnable pendingKeyTask;

    static {
        timeViewIds.add("com.android.systemui:id/clock");
        timeViewIds.add("com.android.systemui:id/big_time");
        timeViewIds.add("com.android.systemui:id/date_time");
        timeViewIds.add("com.android.systemui:id/keyguard_clock");
    }

    /** A focused keyguard key: a digit key vibrates its digit, any other key taps. */
    public static final class KeyHapticTask implements Runnable {
        public int hapticType;
        public AccessibilityNodeInfo node;

        @Override
        public void run() {
            String id = node.getViewIdResourceName();
            char last = id.charAt(id.length() - 1);
            if (Character.isDigit(last)) {
                KeyHaptic.vibrateNumber(hapticType, last - '0');
            } else {
                AacHapticWrapper.getInstance().performNormalHaptic(miuix.view.HapticFeedbackConstants.TAP_NORMAL);
            }
        }
    }
}
