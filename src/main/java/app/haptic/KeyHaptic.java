/*
 * Plays haptic pulses, chiefly spelling out a number as a pattern of long high pulses (one per
 * five) and short unit pulses. vibrateNumber cancels any pending unit task and calls hapticHigh on
 * the lazily built singleton. hapticHigh splits the number and posts pulses on the UI thread
 * handler. Each NormalHapticTask plays one unit and calls hapticHigh again with one fewer, so the
 * unit pulses form a chain of delayed posts. Unit pulses play the unitFile copy and high pulses
 * the highFile copy, except for type 1, which uses two fixed external effect ids.
 */
package app.haptic;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.miui.accessibility.common.utils.FileUtils;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.ThreadUtil;
import com.miui.accessibility.haptic.HapticAccessibilityService;

import java.io.File;

import miuix.view.HapticFeedbackConstants;

public final class KeyHaptic extends BaseHaptic {
    public static KeyHaptic instance;
    public static long lastTime;
    public static NumberHapticTask numberTask;
    public final File highFile;
    public DelayHapticTask mDelayTask;
    /**
     * Most recently created unit task; each hapticHigh call replaces it, so vibrateNumber can
     * cancel only the latest pending one.
     */
    public NormalHapticTask normalTask;
    public final File unitFile;

    /**
     * Lazily creates the single instance under the class lock; the service argument matters only
     * on the first call and is ignored afterwards.
     */
    public static synchronized KeyHaptic getInstance(HapticAccessibilityService hapticAccessibilityService) {
        KeyHaptic keyHaptic;
        synchronized (KeyHaptic.class) {
            if (instance == null) {
                instance = new KeyHaptic(hapticAccessibilityService);
            }
            keyHaptic = instance;
        }
        return keyHaptic;
    }

    public KeyHaptic(HapticAccessibilityService hapticAccessibilityService) {
        super(hapticAccessibilityService);
        // Both assets are copied to the files dir once, at construction, and every later pulse
        // plays from these File objects.
        this.unitFile = FileUtils.copyFromAssetsToFilesDir(hapticAccessibilityService, "signal_key_unit_rtp.json");
        this.highFile = FileUtils.copyFromAssetsToFilesDir(hapticAccessibilityService, "signal_key_high_rtp.act");
    }

    public static void vibrateNumber(int hapticType, int number) {
        MiuiA11yLogUtil.logDebugIfLoggable("HapticAccessibilityService", "--TYPE_VIEW_HOVER_ENTER securityinputmethod num:" + number);
        // Only the pending unit-pulse chain is cancelled; high-pulse runnables posted by
        // hapticHigh are not kept in a field and still run.
        ThreadUtil.getUiThreadHandler().removeCallbacks(getInstance(HapticAccessibilityService.instance).normalTask);
        // Zero is played as 10, so it gives two high pulses and no unit pulses.
        if (number == 0) {
            number = 10;
        }
        getInstance(HapticAccessibilityService.instance).hapticHigh(hapticType, number, false, true);
    }

    @Override // app.haptic.BaseHaptic
    public void performHaptic(int hapticType, AccessibilityNodeInfo accessibilityNodeInfo, int effect, AccessibilityEvent accessibilityEvent) {
        // Effect 0 plays one unit pulse, effect 1 one high pulse, and any other effect plays
        // nothing.
        if (effect == 0) {
            logHaptic(hapticType, null, effect, this.unitFile);
            if (hapticType == 1) {
                AacHapticWrapper.getInstance().performExtHaptic(181);
                return;
            }
            AacHapticWrapper aacHapticWrapper = AacHapticWrapper.getInstance();
            // getClass() throws only if getInstance returned null; playHapticFile itself is
            // static.
            aacHapticWrapper.getClass();
            AacHapticWrapper.playHapticFile(hapticType, this.unitFile, 0);
            return;
        }
        if (effect == 1) {
            logHaptic(hapticType, null, effect, this.highFile);
            playFile(hapticType);
        }
    }

    public void hapticHigh(int hapticType, final int number, final boolean afterHighPulse, boolean direct) {
        // Example: 12 gives highCount 2 and unitCount 2. 3 gives highCount 0 and unitCount 3.
        final int highCount = number / 5;
        final int unitCount = number % 5;
        // Gap between consecutive pulses; it becomes 1300 ms when units follow a high pulse, and 0
        // when direct.
        long unitDelay = 330;
        // Example: vibrateNumber(t, 7) gives highCount 1 and unitCount 2, so the high pulse plays
        // at 0 ms, its runnable schedules units at 1300 ms and 1630 ms, and a zero-count task at
        // 1960 ms ends the chain.
        if (highCount == 1) {
            long highDelay = direct ? 0L : 330L;
            ThreadUtil.postDelayedOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    KeyHaptic keyHaptic = KeyHaptic.this;
                    keyHaptic.playFile(keyHaptic.hapticId);
                    MiuiA11yLogUtil.logDebugIfLoggable("KeyHaptic", "hapticHigh: mTime");
                    // Continues with the remainder. afterHighPulse = true makes the first unit
                    // pulse wait the longer gap.
                    KeyHaptic.this.hapticHigh(hapticType, unitCount, true, false);
                }
            }, highDelay);
            // Returning leaves normalTask to be created by the recursive call inside the runnable.
            return;
        }
        // Two high pulses 330 ms apart; the unit pulses below are timed from this call, not from
        // after the high pulses.
        if (highCount == 2) {
            ThreadUtil.postDelayedOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    KeyHaptic keyHaptic = KeyHaptic.this;
                    keyHaptic.playFile(keyHaptic.hapticId);
                    ThreadUtil.postDelayedOnUiThread(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            KeyHaptic keyHaptic2 = KeyHaptic.this;
                            keyHaptic2.playFile(keyHaptic2.hapticId);
                        }
                    }, 330L);
                }
            }, 0L);
        }
        // Reached for a highCount of 0, 2, or 3 and more; in the last case (number 15 and up) only
        // number % 5 unit pulses play, and a count of 0 makes a task that does nothing.
        this.normalTask = new NormalHapticTask(hapticType, unitCount);
        if (direct) {
            ThreadUtil.postDelayedOnUiThread(this.normalTask, 0L);
            return;
        }
        if (afterHighPulse) {
            unitDelay = 1300;
        }
        ThreadUtil.postDelayedOnUiThread(this.normalTask, unitDelay);
    }

    /**
     * Plays one unit pulse and reschedules itself through hapticHigh until its count reaches zero.
     */
    public final class NormalHapticTask implements Runnable {
        public final int count;
        public final int type;

        public NormalHapticTask(int type, int count) {
            this.type = type;
            this.count = count;
        }

        @Override // java.lang.Runnable
        public void run() {
            int count = this.count;
            if (count != 0) {
                int hapticType = this.type;
                KeyHaptic keyHaptic = KeyHaptic.this;
                if (hapticType == 1) {
                    AacHapticWrapper.getInstance().performExtHaptic(181);
                } else {
                    AacHapticWrapper aacHapticWrapper = AacHapticWrapper.getInstance();
                    aacHapticWrapper.getClass();
                    AacHapticWrapper.playHapticFile(hapticType, keyHaptic.unitFile, 0);
                }
                MiuiA11yLogUtil.logDebugIfLoggable("KeyHaptic", "hapticNormal: mTime" + count);
                // count - 1 is below 5, so hapticHigh takes the no-high path and posts the next
                // task 330 ms later.
                keyHaptic.hapticHigh(hapticType, count + (-1), false, false);
            }
        }
    }

    /**
     * Plays one high pulse: external effect 180 for type 1, otherwise highFile with third argument
     * 1, where unit pulses pass 0.
     */
    public void playFile(int hapticType) {
        if (hapticType == 1) {
            AacHapticWrapper.getInstance().performExtHaptic(180);
            return;
        }
        AacHapticWrapper aacHapticWrapper = AacHapticWrapper.getInstance();
        aacHapticWrapper.getClass();
        AacHapticWrapper.playHapticFile(hapticType, this.highFile, 1);
    }

    /**
     * Replays vibrateNumber with strength as the haptic type and pattern as the number; both
     * default to 0, and a pattern of 0 is played as 10.
     */
    public static final class DelayHapticTask implements Runnable {
        public int pattern;
        public int strength;

        @Override // java.lang.Runnable
        public void run() {
            KeyHaptic.vibrateNumber(this.strength, this.pattern);
        }
    }

    /**
     * Logs numString and plays the standard keyboard-tap feedback rather than a counted pattern.
     */
    public static final class NumberHapticTask implements Runnable {
        public CharSequence numString;

        @Override // java.lang.Runnable
        public void run() {
            MiuiA11yLogUtil.logDebugIfLoggable("KeyHaptic", "haptic numString: " + ((Object) this.numString));
            AacHapticWrapper.getInstance().playNormalHaptic(HapticFeedbackConstants.KEYBOARD_TAP);
        }
    }
}
