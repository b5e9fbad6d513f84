/*
 * Posts a low-importance ongoing notification inviting the user to learn about haptic feedback,
 * unless the haptic accessibility service is not running or the tip is already showing. It wires a
 * HapticTipManager to a receiver for unlock, screen-off and the notification's own learn-more
 * action, then creates the channel and posts the notification. Finally it hands the manager to the
 * service.
 */
package app.haptic;

import accessibility.feedback.HapticTipManager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.haptic.HapticAccessibilityService;

/**
 * 显示震动功能提示通知
 *
 * @see AacHapticWrapper#performExtHaptic
 */
public final class TipNotifier implements Runnable {
    @Override
    public final void run() {
        MiuiA11yLogUtil.i("AACHapticUtilsWrapper", "real show haptic tip");
        HapticAccessibilityService hapticAccessibilityService = HapticAccessibilityService.instance;
        // With no running service instance the task does nothing, and nothing here retries it.
        if (hapticAccessibilityService != null) {
            StatusBarNotification[] activeNotifications = ((NotificationManager) hapticAccessibilityService.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications();
            for (StatusBarNotification ntf : activeNotifications) {
                // 6664 is the id this task posts under, so an active notification with it means
                // the tip is already shown.
                if (6664 == ntf.getId()) {
                    MiuiA11yLogUtil.logDebugIfLoggable("AACHapticUtilsWrapper", "alreay has tips");
                    return;
                }
            }
            // A new manager and receiver are built on each run, and the manager replaces
            // hapticController at the end.
            HapticTipManager hapticTipManager = new HapticTipManager();
            HapticTipManager.TipReceiver receiver = hapticTipManager.new TipReceiver();
            hapticTipManager.tipReceiver = receiver;
            hapticTipManager.service = hapticAccessibilityService;
            // The manager keeps the service and the notification manager so its receiver can act
            // on later broadcasts.
            hapticTipManager.notificationManager = (NotificationManager) hapticAccessibilityService.getSystemService(Context.NOTIFICATION_SERVICE);
            hapticTipManager.dismissed = false;
            NotificationChannel notificationChannel = new NotificationChannel("haptic_notification", "haptic_notification", NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription("haptic_notification");
            // Creating a channel whose id already exists updates it rather than failing, so
            // repeated runs do not break here.
            hapticAccessibilityService.getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_USER_PRESENT);
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            intentFilter.addAction("com.miui.accessibility.haptic.learn.more");
            // Priority 999 places this receiver ahead of lower-priority receivers for ordered
            // broadcasts.
            intentFilter.setPriority(999);
            // Registered as exported, so broadcasts sent by other apps can reach the receiver as
            // well.
            hapticAccessibilityService.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);
            if (!hapticTipManager.dismissed) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("miui.appIcon", Icon.createWithResource(hapticAccessibilityService, 2131230927));
                bundle.putBoolean("miui.showAction", true);
                Notification.Builder smallIcon = new Notification.Builder(hapticAccessibilityService, "haptic_notification").setOngoing(true).setContentTitle(hapticAccessibilityService.getString(2131820944)).setContentText(hapticAccessibilityService.getString(2131821022)).setSmallIcon(2131230927);
                Intent intent = new Intent();
                intent.setAction("com.miui.accessibility.haptic.learn.more");
                // Tapping the notification broadcasts the same learn-more action the receiver
                // listens for. FLAG_UPDATE_CURRENT refreshes an existing PendingIntent with
                // request code 0.
                smallIcon.setContentIntent(PendingIntent.getBroadcast(hapticAccessibilityService, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
                smallIcon.setExtras(bundle);
                // Posted under 6664, the id checked at the start of run, so a later run stops
                // while this notification is active.
                hapticTipManager.notificationManager.notify(6664, smallIcon.build());
                MiuiA11yLogUtil.logDebugIfLoggable("TipBroadcastReceiver", "haptic tips show notification");
            }
            hapticAccessibilityService.hapticController = hapticTipManager;
        }
    }
}
