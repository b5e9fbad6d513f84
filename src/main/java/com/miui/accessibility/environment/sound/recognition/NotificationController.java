/*
 * Holds static notification state for the sound recognition service: channel names, label lookup
 * maps, and the key, time and counter that decide notification ids. The service's onCreate calls
 * createChannel and then buildOngoingNotification, and the env_notification channel must exist
 * before the ongoing notification posts on it. The label maps are filled by the service on first
 * use and emptied by LanguageChangeReceiver so they reload in the new language.
 */
package com.miui.accessibility.environment.sound.recognition;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.miui.accessibility.R;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

public final class NotificationController {
    /**
     * Maps a channel id to its user-visible name; the static block maps both ids to themselves.
     */
    public static final ArrayMap<String, String> channelNames = new ArrayMap<>();
    public static final ArrayMap<String, String> keyToPrefKey = new ArrayMap<>();
    public static final ArrayMap<String, String> keyToDisplayName = new ArrayMap<>();
    /**
     * The last label shown and its time, used with notificationCounter to reuse an id for a repeat
     * within 5 seconds.
     */
    public static String lastNotificationKey;
    public static Long lastNotificationTime;
    public static int notificationCounter;

    /**
     * Channels start at IMPORTANCE_LOW; only the channel_id_record_led id is raised to default
     * importance with red lights. An id missing from channelNames gets a null name. Errors are
     * logged rather than thrown, so service startup goes on.
     */
    public static void createChannel(NotificationManager nm, String channelName) {
        String channelDisplayName = channelNames.get(channelName);
        try {
            NotificationChannel channel = new NotificationChannel(channelName, channelDisplayName,
                    NotificationManager.IMPORTANCE_LOW);

            if (TextUtils.equals("channel_id_record_led", channelName)) {
                channel.setImportance(NotificationManager.IMPORTANCE_DEFAULT);
                channel.enableLights(true);
                channel.setLightColor(Color.RED);
            }

            nm.createNotificationChannel(channel);
        } catch (Exception e) {
            MiuiA11yLogUtil.e("NotificationController", "addNotificationChannel", e);
        }
    }

    public static Notification buildOngoingNotification(EnvSoundRecognitionService context) {
        Bundle extras = new Bundle();
        extras.putBoolean("miui.showAction", true);
        extras.putParcelable("miui.appIcon", Icon.createWithResource(context, R.drawable.env_sound_notification_icon));
        // The stop action sends INTENT_ACTION_EXIT to this package only, and the service's
        // ExitReceiver handles it by stopping recognition; tapping the body opens the Settings
        // activity.
        Notification.Builder builder = new Notification.Builder(context, "env_notification")
                .setContentTitle(context.getString(R.string.env_sound_service_title))
                .setContentText(context.getString(R.string.env_sound_service_summary))
                .setSmallIcon(R.drawable.env_sound_notification_icon)
                .setContentIntent(PendingIntent.getActivity(context,
                        0, new Intent(context, Settings.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                .addAction(0, context.getString(R.string.env_sound_service_stop_btn),
                        PendingIntent.getBroadcast(context,
                                0, new Intent("INTENT_ACTION_EXIT").setPackage(context.getPackageName()), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                .setExtras(extras);
        // Ongoing keeps the user from swiping away the foreground notification while recording
        // runs.
        builder.setOngoing(true);
        return builder.build();
    }

    public static class LanguageChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Clearing the maps makes the next partial result rebuild them from resources in the
            // new locale.
            if (Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
                if (keyToDisplayName != null) {
                    keyToDisplayName.clear();
                }
                if (keyToPrefKey != null) {
                    keyToPrefKey.clear();
                }
            }
        }
    }

    static {
        NotificationController.channelNames.put("env_notification", "env_notification");
        NotificationController.channelNames.put("env_sound_notification", "env_sound_notification");
        NotificationController.notificationCounter = 0;
    }
}
