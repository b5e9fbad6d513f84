/*
 * Decides from a stream of accessibility events whether a screen transition should get haptic
 * feedback, and which kind. performHaptic passes each event through an ordered chain of
 * early-return rules that compare it with the remembered time, package and text of earlier events;
 * the first rule that matches wins, so reordering the checks changes behaviour. Rules that give
 * feedback call playAppHaptic for a change of app or playPageHaptic for a change of page, and each
 * of those picks an extended haptic id or one of the two copied asset files. Which branches
 * refresh lastPackageName decides how the next event is classified.
 */
package transition.haptic;

import core.ContextHolder;
import filter.EventFilter;
import app.haptic.AacHapticWrapper;
import app.haptic.BaseHaptic;
import motor.LinearMotorHelper;

import android.content.Context;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.miui.accessibility.common.utils.AccessibilityUtils;
import com.miui.accessibility.common.utils.FileUtils;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.UiUtils;

import java.io.File;

public final class TransitionHapticHandler extends BaseHaptic {

    /**
     * This is read when the class loads, so ContextHolder's context must already be set.
     */
    public static final PowerManager powerManager = (PowerManager) ((Context) ContextHolder.getInstance().context).getSystemService(Context.POWER_SERVICE);
    public static TransitionHapticHandler instance = null;
    /**
     * Light asset, used by playPageHaptic for any hapticType other than 1.
     */
    public final File lightFile;
    /**
     * Asset used by playAppHaptic for any hapticType other than 1.
     */
    public final File rtpFile;
    /**
     * Time in ms of the last event a rule recorded; the starting -1 lets the first event pass both
     * time windows. Throttled drops leave it unchanged, so the window is measured from the last
     * recorded event, not the last one seen.
     */
    public long lastEventTime = -1;
    /**
     * Package of the last recorded transition. The empty string means none; home events reset it
     * to that, so a following settings event counts as an app change.
     */
    public CharSequence lastPackageName = "";
    /**
     * Aggregated text stored by every playAppHaptic and playPageHaptic call and compared against
     * new events to suppress duplicates within 1000 ms.
     */
    public CharSequence lastEventText = "";
    /**
     * Set when a full-screen event with the literal text arrives from a new package and its haptic
     * is withheld; cleared when the next such event from that package plays.
     */
    public boolean fullScreenPending = false;

    /**
     * Copies both assets into the files directory once per instance, and every play call reuses
     * the returned files.
     */
    public TransitionHapticHandler(Context context) {
        super(context);
        new LinearMotorHelper(context);
        this.lightFile = FileUtils.copyFromAssetsToFilesDir(context, "signal_transition_light_rtp.json");
        this.rtpFile = FileUtils.copyFromAssetsToFilesDir(context, "signal_transition_rtp.json");
    }

    @Override
    public final void performHaptic(int hapticType, AccessibilityNodeInfo accessibilityNodeInfo, int i2, AccessibilityEvent accessibilityEvent) {
        long currentTimeMillis = System.currentTimeMillis();
        CharSequence eventTextOrDescription = AccessibilityUtils.getEventTextOrDescription(accessibilityEvent);
        // Drop events that arrive within 500 ms of the previous one.
        if (currentTimeMillis - this.lastEventTime < 500 && !EventFilter.isIgnored(accessibilityEvent)) {
            // Both branches drop the event without touching state; the full-screen check only
            // chooses the log line. Example: last recorded at t=1000 and an event at t=1300 gives
            // 300 < 500, so it is dropped. Ignored events skip this throttle and are handled by
            // the ignore rule below.
            if ((UiUtils.isFullScreen((Context) ContextHolder.getInstance().context)) && !this.fullScreenPending) {
                MiuiA11yLogUtil.logDebugIfLoggable("TransitionHaptic", "mIsPendingInHome");
                return;
            } else {
                MiuiA11yLogUtil.logDebugIfLoggable("TransitionHaptic", "haptic too fast");
                return;
            }
        }
        // An event with the same text and package as the last recorded one is treated as a
        // duplicate for 1000 ms. Example: after t=1000, an event at t=1700 passes the 500 ms
        // throttle but is dropped here.
        if (currentTimeMillis - this.lastEventTime < 1000 && TextUtils.equals(eventTextOrDescription, this.lastEventText) && TextUtils.equals(accessibilityEvent.getPackageName(), this.lastPackageName)) {
            MiuiA11yLogUtil.logDebugIfLoggable("TransitionHaptic", "same event");
            return;
        }
        // Ignored events and the control-panel node play nothing but still refresh lastEventTime,
        // which restarts the 500 ms throttle.
        if (EventFilter.isIgnored(accessibilityEvent)) {
            this.lastEventTime = currentTimeMillis;
            return;
        }
        if (accessibilityNodeInfo != null && TextUtils.equals("com.android.systemui:id/control_panel", accessibilityNodeInfo.getViewIdResourceName())) {
            this.lastEventTime = currentTimeMillis;
            return;
        }
        CharSequence packageName = accessibilityEvent.getPackageName();
        // The three packages logged as home play nothing and clear lastPackageName, so a settings
        // event right after them takes the app-haptic rule below.
        if (TextUtils.equals("com.miui.personalassistant", packageName) || TextUtils.equals("com.miui.home", packageName) || TextUtils.equals("com.miui.newhome", packageName)) {
            MiuiA11yLogUtil.logDebugIfLoggable("TransitionHaptic", "not haptic for home");
            this.lastEventTime = currentTimeMillis;
            this.lastPackageName = "";
            return;
        }
        // In full screen, the first event with this literal text from a new package only arms
        // fullScreenPending and remembers the package. The next such event from that same package
        // plays the app haptic and disarms it.
        if ((UiUtils.isFullScreen((Context) ContextHolder.getInstance().context)) && !TextUtils.isEmpty(eventTextOrDescription) && eventTextOrDescription.toString().equals("系统桌面")) {
            if (!packageName.equals(this.lastPackageName)) {
                MiuiA11yLogUtil.logDebugIfLoggable("TransitionHaptic", "not haptic for full screen");
                this.lastEventTime = currentTimeMillis;
                this.lastPackageName = accessibilityEvent.getPackageName();
                this.fullScreenPending = true;
                return;
            }
            logHaptic(hapticType, accessibilityNodeInfo, i2, this.rtpFile);
            playAppHaptic(hapticType, accessibilityEvent);
            this.lastEventTime = currentTimeMillis;
            this.lastPackageName = accessibilityEvent.getPackageName();
            MiuiA11yLogUtil.logDebugIfLoggable("TransitionHaptic", "app transitionHaptic for full screen");
            this.fullScreenPending = false;
            return;
        }
        // Events containing this literal text, or coming from or directly after the aod package,
        // play nothing. Recording the aod package means the one event that follows is skipped as
        // well.
        if ((!TextUtils.isEmpty(eventTextOrDescription) && eventTextOrDescription.toString().contains("锁定屏幕")) || TextUtils.equals("com.miui.aod", packageName) || TextUtils.equals("com.miui.aod", this.lastPackageName)) {
            MiuiA11yLogUtil.logDebugIfLoggable("TransitionHaptic", "not haptic for screen on or off: ");
            this.lastEventTime = currentTimeMillis;
            this.lastPackageName = accessibilityEvent.getPackageName();
            return;
        }
        // Settings entered with no remembered package, such as after a home reset, plays an app
        // haptic rather than a page one.
        if (TextUtils.isEmpty(this.lastPackageName) && TextUtils.equals("com.android.settings", packageName)) {
            playAppHaptic(hapticType, accessibilityEvent);
            MiuiA11yLogUtil.logDebugIfLoggable("TransitionHaptic", "app TransitionHaptic: mLastPackageName: " + this.lastPackageName + " newPackageName:" + accessibilityEvent.getPackageName());
            this.lastEventTime = currentTimeMillis;
            this.lastPackageName = packageName;
            return;
        }
        // Any move from settings to a non-home, non-empty package plays a page haptic, and that
        // includes staying inside settings.
        if (TextUtils.equals("com.android.settings", this.lastPackageName) && !TextUtils.equals(packageName, "com.miui.newhome") && !TextUtils.equals(packageName, "com.miui.home") && !TextUtils.isEmpty(packageName)) {
            playPageHaptic(hapticType, accessibilityEvent);
            MiuiA11yLogUtil.logDebugIfLoggable("TransitionHaptic", "page TransitionHaptic: mLastPackageName: " + this.lastPackageName + " newPackageName:" + accessibilityEvent.getPackageName());
            this.lastEventTime = currentTimeMillis;
            this.lastPackageName = accessibilityEvent.getPackageName();
            return;
        }
        // Entering settings from a remembered non-home package is also a page haptic; the empty
        // case was handled by the rule above.
        if (TextUtils.equals("com.android.settings", packageName) && !TextUtils.equals(this.lastPackageName, "com.miui.newhome") && !TextUtils.equals(this.lastPackageName, "com.miui.home") && !TextUtils.isEmpty(this.lastPackageName)) {
            playPageHaptic(hapticType, accessibilityEvent);
            MiuiA11yLogUtil.logDebugIfLoggable("TransitionHaptic", "page TransitionHaptic: mLastPackageName: " + this.lastPackageName + " newPackageName:" + accessibilityEvent.getPackageName());
            this.lastEventTime = currentTimeMillis;
            this.lastPackageName = accessibilityEvent.getPackageName();
            return;
        }
        // A null package is dropped with no state change, since the equals call below needs a
        // non-null receiver.
        if (packageName == null) {
            return;
        }
        // Any other change of package is an app transition, except the account and cloud-service
        // pair, which gets the lighter page treatment.
        if (!packageName.equals(this.lastPackageName)) {
            // Switching between account and cloud service counts as a page transition.
            if ((TextUtils.equals("com.xiaomi.account", this.lastPackageName) && TextUtils.equals("com.miui.cloudservice", packageName)) || (TextUtils.equals("com.xiaomi.account", packageName) && TextUtils.equals("com.miui.cloudservice", this.lastPackageName))) {
                logHaptic(hapticType, accessibilityNodeInfo, i2, this.lightFile);
                playPageHaptic(hapticType, accessibilityEvent);
                MiuiA11yLogUtil.logDebugIfLoggable("TransitionHaptic", "page TransitionHaptic: mLastPackageName: " + this.lastPackageName + " newPackageName:" + accessibilityEvent.getPackageName());
                this.lastEventTime = currentTimeMillis;
                this.lastPackageName = accessibilityEvent.getPackageName();
                return;
            }
            logHaptic(hapticType, accessibilityNodeInfo, i2, this.rtpFile);
            playAppHaptic(hapticType, accessibilityEvent);
            MiuiA11yLogUtil.logDebugIfLoggable("TransitionHaptic", "app TransitionHaptic: mLastPackageName: " + this.lastPackageName + " newPackageName:" + accessibilityEvent.getPackageName());
            this.lastEventTime = currentTimeMillis;
            this.lastPackageName = accessibilityEvent.getPackageName();
            return;
        }
        if (TextUtils.equals(this.lastPackageName, "com.android.settings") && TextUtils.equals(AccessibilityUtils.getEventAggregateText(accessibilityEvent), this.lastEventText)) {
            this.lastEventText = "";
            return;
        }
        // Same package as before: a page haptic with the light file. Only the time is refreshed,
        // because the package has not changed.
        logHaptic(hapticType, null, i2, this.lightFile);
        playPageHaptic(hapticType, accessibilityEvent);
        this.lastEventTime = currentTimeMillis;
    }

    /**
     * The aggregated text is stored before the screen check, so duplicate tracking continues even
     * while the screen is off and nothing plays. hapticType 1 uses extended haptic 191; all other
     * types play the rtp file.
     */
    public final void playAppHaptic(final int hapticType, AccessibilityEvent accessibilityEvent) {
        this.lastEventText = AccessibilityUtils.getEventAggregateText(accessibilityEvent);
        if (!powerManager.isInteractive()) {
            MiuiA11yLogUtil.logDebugIfLoggable("TransitionHaptic", "app TransitionHaptic invalid for screen off");
        } else if (hapticType == 1) {
            MiuiA11yLogUtil.logDebugIfLoggable("TransitionHaptic", "app TransitionHaptic event:" + accessibilityEvent.toString());
            AacHapticWrapper.getInstance().performExtHaptic(191);
        } else {
            AacHapticWrapper.getInstance().playHapticFile(hapticType, this.rtpFile, 0);
        }
    }

    /**
     * Same shape as playAppHaptic, but it uses extended haptic 190 and the light file.
     */
    public final void playPageHaptic(final int hapticType, AccessibilityEvent accessibilityEvent) {
        this.lastEventText = AccessibilityUtils.getEventAggregateText(accessibilityEvent);
        if (!powerManager.isInteractive()) {
            MiuiA11yLogUtil.logDebugIfLoggable("TransitionHaptic", "page TransitionHaptic invalid for screen off");
        } else if (hapticType == 1) {
            AacHapticWrapper.getInstance().performExtHaptic(190);
        } else {
            AacHapticWrapper.getInstance().playHapticFile(hapticType, this.lightFile, 0);
        }
    }
}
