package app.haptic;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.miui.accessibility.common.utils.FileUtils;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.ThreadUtil;
import com.miui.accessibility.haptic.HapticAccessibilityService;

import java.io.File;

import miuix.view.HapticFeedbackConstants;

/**
 * Plays a number as vibration. Each full five is one high pulse and the remainder is unit pulses.
 * Example: 7 gives one high pulse, then two unit pulses.
 */
public final class KeyHaptic extends BaseHaptic {
    public static KeyHaptic instance;
    public static long lastTime;
    public static NumberHapticTask numberTask;
    public final File highFile;
    public DelayHapticTask mDelayTask;
    public NormalHapticTask normalTask;
    public final File unitFile;

    /**
     * Only the first caller's service is used. Once the instance exists, later arguments are
     * ignored.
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
        // Both effect files are copied out of assets once, when the instance is built.
        this.unitFile = FileUtils.copyFromAssetsToFilesDir(hapticAccessibilityService, "signal_key_unit_rtp.json");
        this.highFile = FileUtils.copyFromAssetsToFilesDir(hapticAccessibilityService, "signal_key_high_rtp.act");
    }

    public static void vibrateNumber(int i, int i2) {
        MiuiA11yLogUtil.logDebugIfLoggable("HapticAccessibilityService", "--TYPE_VIEW_HOVER_ENTER securityinputmethod num:" + i2);
        // Drops the unit pulses still queued from the previous number so that two numbers do not
        // run into each other.
        ThreadUtil.getUiThreadHandler().removeCallbacks(getInstance(HapticAccessibilityService.instance).normalTask);
        // Zero is played as ten, which is two high pulses and no unit pulses.
        if (i2 == 0) {
            i2 = 10;
        }
        getInstance(HapticAccessibilityService.instance).hapticHigh(i, i2, false, true);
    }

    @Override // app.haptic.BaseHaptic
    public void performHaptic(int i, AccessibilityNodeInfo accessibilityNodeInfo, int i2, AccessibilityEvent accessibilityEvent) {
        // 0 selects the unit effect and 1 the high effect. Any other value plays nothing.
        if (i2 == 0) {
            logHaptic(i, null, i2, this.unitFile);
            // Type 1 uses a built-in effect id instead of the unit file.
            if (i == 1) {
                AacHapticWrapper.getInstance().performExtHaptic(181);
                return;
            }
            AacHapticWrapper aacHapticWrapper = AacHapticWrapper.getInstance();
            File file = this.unitFile;
            aacHapticWrapper.getClass();
            AacHapticWrapper.playHapticFile(i, file, 0);
            return;
        }
        if (i2 == 1) {
            logHaptic(i, null, i2, this.highFile);
            playFile(i);
        }
    }

    public void hapticHigh(int i, final int i2, final boolean z, boolean z2) {
        // Example: 12 gives i3 = 2 and i4 = 2. 3 gives i3 = 0 and i4 = 3.
        final int i3 = i2 / 5;
        final int i4 = i2 % 5;
        long j = 330;
        if (i3 == 1) {
            // A direct call starts at once. A call scheduled by an earlier pulse waits 330 ms.
            long j2 = z2 ? 0L : 330L;
            final int i5 = i;
            ThreadUtil.postDelayedOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    KeyHaptic keyHaptic = KeyHaptic.this;
                    keyHaptic.playFile(keyHaptic.hapticId);
                    MiuiA11yLogUtil.logDebugIfLoggable("KeyHaptic", "hapticHigh: mTime");
                    // Continues with the remainder. z = true makes the first unit pulse wait the
                    // longer gap.
                    KeyHaptic.this.hapticHigh(i5, i4, true, false);
                }
            }, j2);
            return;
        }
        // There is no early return, so the remainder's unit pulses are scheduled below as well.
        if (i3 == 2) {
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
        // Kept in a field so that vibrateNumber can cancel it.
        this.normalTask = new NormalHapticTask(i, i4);
        if (z2) {
            ThreadUtil.postDelayedOnUiThread(this.normalTask, 0L);
            return;
        }
        NormalHapticTask normalHapticTask = this.normalTask;
        // After a high pulse the first unit pulse waits 1300 ms. Unit pulses after that are 330 ms
        // apart.
        if (z) {
            j = 1300;
        }
        ThreadUtil.postDelayedOnUiThread(normalHapticTask, j);
    }

    public final class NormalHapticTask implements Runnable {
        public final int count;
        public final int type;

        public NormalHapticTask(int i, int i2) {
            this.type = i;
            this.count = i2;
        }

        @Override // java.lang.Runnable
        public void run() {
            // Each run plays one unit pulse and schedules the next with count minus one. A count
            // of zero ends the chain.
            int i = this.count;
            if (i != 0) {
                int i2 = this.type;
                KeyHaptic keyHaptic = KeyHaptic.this;
                if (i2 == 1) {
                    AacHapticWrapper.getInstance().performExtHaptic(181);
                } else {
                    AacHapticWrapper aacHapticWrapper = AacHapticWrapper.getInstance();
                    File file = keyHaptic.unitFile;
                    aacHapticWrapper.getClass();
                    AacHapticWrapper.playHapticFile(i2, file, 0);
                }
                MiuiA11yLogUtil.logDebugIfLoggable("KeyHaptic", "hapticNormal: mTime" + i);
                keyHaptic.hapticHigh(i2, i + (-1), false, false);
            }
        }
    }

    /**
     * Type 1 uses a built-in effect id. Other types play highFile.
     */
    public void playFile(int i) {
        if (i == 1) {
            AacHapticWrapper.getInstance().performExtHaptic(180);
            return;
        }
        AacHapticWrapper aacHapticWrapper = AacHapticWrapper.getInstance();
        File file = this.highFile;
        aacHapticWrapper.getClass();
        AacHapticWrapper.playHapticFile(i, file, 1);
    }

    public static final class DelayHapticTask implements Runnable {
        public int pattern;
        public int strength;

        @Override // java.lang.Runnable
        public void run() {
            KeyHaptic.vibrateNumber(this.strength, this.pattern);
        }
    }

    public static final class NumberHapticTask implements Runnable {
        public CharSequence numString;

        @Override // java.lang.Runnable
        public void run() {
            MiuiA11yLogUtil.logDebugIfLoggable("KeyHaptic", "haptic numString: " + ((Object) this.numString));
            AacHapticWrapper.getInstance().playNormalHaptic(HapticFeedbackConstants.KEYBOARD_TAP);
        }
    }
}
