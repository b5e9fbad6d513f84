package com.miui.accessibility.asr.component.datamodel;

import android.app.Notification;
import android.content.Context;

import java.util.HashMap;

/**
 * The foreground notifications of the speech-to-text services, all on the channel_id_record
 * channel: one while recording (built once and kept), one while paused.
 */
public final class NotificationController {
    public static final HashMap<String, String> channelNames = new HashMap<>();
    /* The same map under the name the caption window uses. */
    public static final HashMap<String, String> channels = channelNames;
    public static Notification recordingNotification;

    public static Notification buildRecordingNotification(Context context, String title, String content) {
        return new Notification.Builder(context, "channel_id_record")
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(android.R.drawable.ic_btn_speak_now)
                .setOngoing(true)
                .build();
    }

    public static Notification createNotification(Context context, String title, String content) {
        return buildRecordingNotification(context, title, content);
    }

    public static Notification buildPausedNotification(Context context, String content) {
        return new Notification.Builder(context, "channel_id_record")
                .setContentText(content)
                .setSmallIcon(android.R.drawable.ic_btn_speak_now)
                .build();
    }

    public static Notification buildNotification(Context context, String content) {
        return buildPausedNotification(context, content);
    }

    static {
        channelNames.put("channel_id_record", "channel_id_record");
    }
}
