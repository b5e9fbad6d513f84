/*
 * Idle timer that runs on the UI thread. restartTimer records the activity time and reschedules
 * this runnable after the "aotu_quit" preference, read in minutes. run re-checks the elapsed time
 * and either reschedules for the rest or sets activation state 17, then jumps home unless the
 * tutorial is finished. restartTimer must run before run, because run reads lastActivityTime.
 */
package app.ui.insets2;

import android.content.Context;

import accessibility.node.TutorialPrefs;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.ThreadUtil;
import com.miui.accessibility.common.utils.UiUtils;
import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

public final class TimeoutWatcher implements Runnable {

    public IxsaLixAccessibilityService service;
    public Long lastActivityTime;

    public final void restartTimer() {
        this.lastActivityTime = Long.valueOf(System.currentTimeMillis());
        CompatHelper helper;
        synchronized (CompatHelper.class) {
            helper = CompatHelper.instance;
        }
        // The preference string is in minutes. The default "3" gives 3 * 60000 = 180000 ms, and a
        // non-numeric value throws NumberFormatException.
        int duration = Integer.parseInt(((Context) helper.target).getSharedPreferences("com.miui.accessibility_preferences", 0).getString("aotu_quit", "3")) * 60000;
        MiuiA11yLogUtil.d("TimeoutWatcher", "refreshRunnable\uff1a" + this.lastActivityTime + " delay = " + duration + " ms");
        // Removing the pending callback first keeps at most one timer queued. With a duration of 0
        // this also cancels the timer without posting a new one.
        ThreadUtil.getUiThreadHandler().removeCallbacks(this);
        if (duration == 0) {
            return;
        }
        ThreadUtil.postDelayedOnUiThread(this, duration);
    }

    @Override // java.lang.Runnable
    public final void run() {
        CompatHelper helper;
        synchronized (CompatHelper.class) {
            helper = CompatHelper.instance;
        }
        int duration = Integer.parseInt(((Context) helper.target).getSharedPreferences("com.miui.accessibility_preferences", 0).getString("aotu_quit", "3")) * 60000;
        MiuiA11yLogUtil.w("TimeoutWatcher", "run: " + duration + " ms no voice");
        if (duration == 0) {
            return;
        }
        // If too little time has passed since the last activity, it reschedules for the remainder.
        long elapsed = System.currentTimeMillis() - this.lastActivityTime.longValue();
        // Reschedules for the remaining time. For example, with a duration of 180000 and 120000 ms
        // elapsed, it posts again after 60000 ms.
        if (elapsed < duration) {
            MiuiA11yLogUtil.e("TimeoutWatcher", "unknown error");
            // A negative elapsed time means the clock went backwards, so the activity time resets
            // and a full duration is waited.
            if (elapsed < 0) {
                this.lastActivityTime = Long.valueOf(System.currentTimeMillis());
                elapsed = 0;
            }
            ThreadUtil.postDelayedOnUiThread(this, (int) (duration - elapsed));
            return;
        }
        this.service.handleActivationState(17);
        // After a timeout, the home-screen jump happens only while the tutorial is not finished.
        if (TutorialPrefs.isTutorialFinished()) {
            return;
        }
        UiUtils.jumpToHomeScreen(this.service);
    }
}
