/*
 * Sets up the low-importance notification channel "channel_id_si" and builds an ongoing
 * notification on it. The built notification is cached in a static field and returned on later
 * calls. The channel should be created before the notification is posted on Android versions that
 * require channels.
 */
package app.interpretation;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.os.Bundle;

import logging.Logger2;

public final class NotificationHelper {
    public static Notification notification;

    public static void createNotificationChannel(Context context) {
        if (context == null) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String string = context.getApplicationContext().getString(2131821298);
        try {
            // Any exception here, including one caused by a null NotificationManager, is logged
            // and not rethrown.
            notificationManager.createNotificationChannel(new NotificationChannel("channel_id_si", string, NotificationManager.IMPORTANCE_LOW));
        } catch (Exception e) {
            Logger2.error("NotificationController", "addNotificationChannel", e);
        }
    }

    public static Notification getNotification(Context context) {
        // A null context leaves the cache null, so the next call with a context builds the
        // notification. The first successful build fixes its content for all later calls.
        if (notification == null) {
            notification = null;
            if (context != null) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("miui.showAction", true);
                bundle.putParcelable("miui.appIcon", Icon.createWithResource(context, 2131230932));
                Notification.Builder extras = new Notification.Builder(context, "channel_id_si").setContentTitle(context.getApplicationContext().getString(2131820592)).setContentText(context.getApplicationContext().getString(2131821167)).setSmallIcon(2131230932).setExtras(bundle);
                // Ongoing notifications cannot be dismissed by the user.
                extras.setOngoing(true);
                notification = extras.build();
            }
        }
        return notification;
    }
}
