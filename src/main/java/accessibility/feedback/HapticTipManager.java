/*
 * Manages a tip notification about haptic feedback: its receiver answers the learn-more broadcast
 * by opening the haptic settings page, recording in shared preferences that the tip was shown,
 * then dismissing the tip. Dismissal sets the flag, cancels the notification and unregisters the
 * receiver, so once that succeeds no further broadcasts reach it.
 */
package accessibility.feedback;

import core.ContextHolder;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.miui.accessibility.common.utils.CommonUtils;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.haptic.HapticAccessibilityService;

public final class HapticTipManager {
    public HapticAccessibilityService service;
    public NotificationManager notificationManager;
    public TipReceiver tipReceiver;
    public boolean dismissed;

    public final void dismissTip() {
        this.dismissed = true;
        this.notificationManager.cancel(6664);
        try {
            // Unregister errors, such as the receiver not being registered, are printed and
            // swallowed, so the flag and cancel above still take effect.
            this.service.unregisterReceiver(this.tipReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final class TipReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A null action is checked first; any action other than the learn-more one is ignored.
            if (action == null || !action.equals("com.miui.accessibility.haptic.learn.more")) {
                return;
            }
            Intent learnIntent = new Intent("android.intent.action.MAIN");
            learnIntent.setClassName("com.android.settings", "com.android.settings.SubSettings");
            learnIntent.putExtra(":settings:show_fragment", "com.android.settings.accessibility.HapticSettingsFragment");
            learnIntent.putExtra(":settings:show_fragment_title_resid", 0);
            // The service is the context for both the title lookup and startActivity.
            Context service = HapticTipManager.this.service;
            learnIntent.putExtra(":settings:show_fragment_title",
                    CommonUtils.getStringFromSpecificPackage(service, "com.android.settings", "accessibility_screen_reader_haptic_title"));
            learnIntent.setFlags(335544320);
            service.startActivity(learnIntent);
            ((Context) ContextHolder.getInstance().context).getSharedPreferences("haptic_sha_pref", 0).edit().putBoolean("is_show_tip", true).apply();
            HapticTipManager.this.dismissTip();
            MiuiA11yLogUtil.i("TipBroadcastReceiver", "haptic tips go to haptic settings");
        }
    }
}
