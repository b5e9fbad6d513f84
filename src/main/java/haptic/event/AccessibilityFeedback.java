package haptic.event;

import app.haptic.KeyHaptic;
import app.haptic.TipNotifier;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shared feedback of the haptic service: the pending "learn more" tip that each extended haptic
 * cancels, and the clock haptic.
 */
public final class AccessibilityFeedback {
    private static final Pattern TIME = Pattern.compile("(\\d{1,2})[:：](\\d{2})");
    public static AccessibilityFeedback instance;
    public final Runnable tipRunnable = new TipNotifier();

    public static synchronized AccessibilityFeedback getInstance() {
        if (instance == null) {
            instance = new AccessibilityFeedback();
        }
        return instance;
    }

    /** A focused clock plays the current time. ownPage: the clock of this app's demo page. */
    public static void performTimeFocus(int mode, boolean ownPage) {
        Calendar now = Calendar.getInstance();
        performFeedback(mode, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), ownPage);
    }

    /**
     * Plays a time as its hour on a 12-hour dial, the way KeyHaptic plays a digit: 0 and 12 play
     * as 12, 15 as 3. The minute goes to the log only.
     */
    public static void performFeedback(int mode, int hour, int minute, boolean ownPage) {
        MiuiA11yLogUtil.logDebugIfLoggable("AccessibilityFeedback", "time " + hour + ":" + minute + ", own page: " + ownPage);
        int dial = hour % 12;
        KeyHaptic.vibrateNumber(mode, dial == 0 ? 12 : dial);
    }

    /** Plays the hour of a time such as "10:30" in the description; false when it holds none. */
    public static boolean performTimeDescription(CharSequence description, int mode) {
        if (description == null) {
            return false;
        }
        Matcher matcher = TIME.matcher(description);
        if (!matcher.find()) {
            return false;
        }
        performFeedback(mode, Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)), false);
        return true;
    }

    /** The same for the first of the event's texts that holds a time. */
    public static boolean performTimeTexts(int mode, List<CharSequence> texts, boolean ownPage) {
        if (texts == null) {
            return false;
        }
        for (CharSequence text : texts) {
            if (performTimeDescription(text, mode)) {
                MiuiA11yLogUtil.logDebugIfLoggable("AccessibilityFeedback", "time text, own page: " + ownPage);
                return true;
            }
        }
        return false;
    }
}
