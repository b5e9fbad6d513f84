/*
 * Runs an accessibility service that records ambient sound through a recording SDK and turns
 * recognized sound labels into notifications. onCreate registers an exit receiver, creates both
 * notification channels, wires the SDK to RecognitionCallback and an upload scheduler, goes
 * foreground with the ongoing notification, and then starts the SDK only if permissions are
 * granted. The SDK reports through RecognitionCallback: a failed init disables the service, and
 * each non-empty partial result posts a notification on the UI thread using label maps and
 * counters kept in NotificationController. stopRecognition, reached from the stop action, a start
 * failure or missing permissions, turns the service off and deletes the sound channel, while
 * onDestroy stops the SDK and its upload work.
 */
package com.miui.accessibility.environment.sound.recognition;

import android.accessibilityservice.AccessibilityService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

import com.miui.accessibility.R;
import com.miui.accessibility.common.utils.AccessibilityUtils;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.PermissionUtils;
import com.miui.accessibility.common.utils.ThreadUtil;
import com.miui.accessibility.record.RecordSdk;

import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;

import core.ContextHolder;

import recordupload.ConnectionMonitor;
import recordupload.NetworkUploadScheduler;
import recordupload.RecordUploadThread;

import java.util.ArrayList;
import java.util.Iterator;

public class EnvSoundRecognitionService extends AccessibilityService {
    private static final String TAG = "EnvSoundRecognitionServ";
    /**
     * Identifies this service when stopRecognition asks AccessibilityUtils to switch it off.
     */
    public static final ComponentName serviceComponent = ComponentName.unflattenFromString("com.miui.accessibility/com.miui.accessibility.environment.sound.recognition.EnvSoundRecognitionService");
    /**
     * Static handle set in onCreate and cleared in both stopRecognition and onDestroy.
     */
    public static EnvSoundRecognitionService instance;
    public final RecognitionCallback recognitionCallback = new RecognitionCallback();
    /**
     * Static so the static stopRecognition can delete the channel; it stays null until onCreate
     * runs, and stopRecognition checks for that.
     */
    public static NotificationManager notificationManager;
    public RecordSdk recordSdk;
    public final ExitReceiver exitReceiver = new ExitReceiver();

    public final class RecognitionCallback {
        public RecognitionCallback() {
        }

        /**
         * Called by the SDK once initialization ends; a failure both disables the accessibility
         * service and stops it, so recognition never runs without a working SDK.
         */
        public final void onInitFinished(boolean isSuccess) {
            MiuiA11yLogUtil.logDebugIfLoggable(TAG, "onInitFinished:" + isSuccess);
            if (!isSuccess) {
                Log.e(TAG, "=== Sdk init failed ===");
                EnvSoundRecognitionService manager = EnvSoundRecognitionService.this;
                manager.disableSelf();
                manager.stopSelf();
            }
        }

        /**
         * Empty or null labels are dropped before any work is posted; everything else runs later
         * on the UI thread, while the debug log at the end runs at once, before the notification
         * appears.
         */
        public final void onPartialResult(String label) {
            if (TextUtils.isEmpty(label)) {
                return;
            }
            ThreadUtil.postOnUiThread(() -> {
                NotificationManager notificationManager = EnvSoundRecognitionService.notificationManager;
                Context context = EnvSoundRecognitionService.this.getApplicationContext();

                // The label maps fill lazily from resource arrays matched by index, keys[i] to
                // values[i], so each value array must be at least as long as the key array.
                // LanguageChangeReceiver clears them on a locale change, which makes this block
                // reload them in the new language.
                ArrayMap<String, String> keyToDisplayName = NotificationController.keyToDisplayName;
                if (keyToDisplayName.isEmpty()) {
                    String[] keys = context.getResources().getStringArray(R.array.sound_notification_display_key);
                    String[] values = context.getResources().getStringArray(R.array.sound_base_names);
                    for (int i = 0; i < keys.length; i++) {
                        keyToDisplayName.put(keys[i], values[i]);
                    }
                }

                ArrayMap<String, String> keyToPrefKey = NotificationController.keyToPrefKey;
                if (keyToPrefKey.isEmpty()) {
                    String[] keys = context.getResources().getStringArray(R.array.sound_notification_display_key);
                    String[] values = context.getResources().getStringArray(R.array.env_sound_notification_pref_keys);
                    for (int i = 0; i < keys.length; i++) {
                        keyToPrefKey.put(keys[i], values[i]);
                    }
                }

                // A notification is shown only when the preference mapped from this label is true;
                // a missing or false preference returns early.
                if (keyToDisplayName.isEmpty() || !ContextHolder.getSharedPreferences(context).getBoolean(keyToPrefKey.get(label), false)) {
                    return;
                }

                // A label with no display name produces no notification.
                String value = keyToDisplayName.get(label);
                if (value == null) {
                    return;
                }

                // The key is compared first, so lastNotificationTime, which starts null and is
                // always set together with the key, is never unboxed while null. Example: label A
                // at 0 ms raises the counter from 0 to 1; A again at 3000 ms keeps id 1 and
                // replaces that notification; A at 6000 ms, or any label B, moves to id 2.
                if (label.equals(NotificationController.lastNotificationKey)
                        && (System.currentTimeMillis() - NotificationController.lastNotificationTime < 5000L)) {
                    // The notification has been displayed in the latest 5s.
                } else {
                    NotificationController.notificationCounter++;
                }

                // 9765 is the id of the foreground notification
                if (NotificationController.notificationCounter == 9765) {
                    NotificationController.notificationCounter = 1;
                }

                Bundle content = new Bundle();
                content.putParcelable("miui.appIcon", Icon.createWithResource(context, R.drawable.env_sound_notification_icon));
                // Tapping the alert opens the Settings activity; with request code 0 and
                // FLAG_UPDATE_CURRENT, every alert shares one PendingIntent.
                PendingIntent pendingIntent = PendingIntent.getActivity(context,
                        0, new Intent(context, Settings.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                ArrayList actions = new ArrayList<>();
                ArrayList persons = new ArrayList<>();
                ArrayList wearableActions = new ArrayList<>();

                Notification notification = new Notification();
                notification.when = System.currentTimeMillis();
                notification.audioStreamType = -1;
                ArrayList people = new ArrayList<>();
                notification.flags &= ~Notification.FLAG_ONGOING_EVENT;

                // NotificationCompat keeps at most 5120 characters of a notification text.
                CharSequence normalText = limitLength(context.getString(R.string.please_noted));
                String titleKey = context.getString(R.string.recognization_notification_title, value);
                CharSequence boldText = limitLength(titleKey);
                notification.icon = R.drawable.env_sound_notification_icon;

                notification.when = System.currentTimeMillis();
                // FLAG_HIGH_PRIORITY is read back below to make the content intent also the
                // full-screen intent, and FLAG_AUTO_CANCEL dismisses the alert when it is tapped.
                notification.flags |= Notification.FLAG_HIGH_PRIORITY;
                notification.flags |= Notification.FLAG_AUTO_CANCEL;

                // Recorded before notify so the next call compares against this label and time.
                NotificationController.lastNotificationKey = label;
                NotificationController.lastNotificationTime = System.currentTimeMillis();
                int id = NotificationController.notificationCounter;

                ArrayList groupTags = new ArrayList();

                Bundle extras = new Bundle();
                Notification.Builder builder = new Notification.Builder(context, "env_sound_notification");

                // Copies fields from the bare Notification into the builder; the title is the
                // formatted sound name and the text is the fixed notice, both already capped by
                // limitLength.
                builder.setWhen(notification.when)
                        .setSmallIcon(notification.icon, notification.iconLevel)
                        .setContent(notification.contentView)
                        .setTicker(notification.tickerText, null)
                        .setVibrate(notification.vibrate)
                        .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
                        .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                        .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                        .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                        .setDefaults(notification.defaults)
                        .setContentTitle(boldText)
                        .setContentText(normalText)
                        .setContentInfo(null)
                        .setContentIntent(pendingIntent)
                        .setDeleteIntent(notification.deleteIntent)
                        .setFullScreenIntent(pendingIntent, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
                        .setNumber(0)
                        .setProgress(0, 0, false);

                builder.setLargeIcon((Icon) null);

                // Priority 1 is Notification.PRIORITY_HIGH.
                builder.setSubText(null)
                        .setUsesChronometer(false)
                        .setPriority(1);

                for (Iterator iterator = actions.iterator(); iterator.hasNext(); ) {
                    NotificationCompat.Action action = (NotificationCompat.Action) iterator.next();

                    Notification.Action.Builder actionBuilder = new Notification.Action.Builder(
                            (Icon) null, null, null);
                    Bundle actionExtras = new Bundle();
                    actionExtras.putBoolean("android.support.allowGeneratedReplies", false);

                    int sdkInt = Build.VERSION.SDK_INT;
                    actionBuilder.setAllowGeneratedReplies(false);

                    actionExtras.putInt("android.support.action.semanticAction", 0);

                    actionBuilder.setSemanticAction(0);

                    actionBuilder.setContextual(false);
                    if (sdkInt >= Build.VERSION_CODES.S) {
                        actionBuilder.setAuthenticationRequired(false);
                    }

                    actionExtras.putBoolean("android.support.action.showsUserInterface", false);

                    actionBuilder.addExtras(actionExtras);

                    Notification.Action builtAction = actionBuilder.build();
                    builder.addAction(builtAction);
                }

                extras.putAll(content);

                builder.setShowWhen(true);
                builder.setLocalOnly(false);
                builder.setGroup(null);
                builder.setSortKey(null);
                builder.setGroupSummary(false);

                builder.setCategory(null);
                builder.setColor(0);
                // Visibility 1 is VISIBILITY_PUBLIC, so the whole alert can show on the lock
                // screen.
                builder.setVisibility(1);
                builder.setPublicVersion(null);
                builder.setSound(notification.sound, notification.audioAttributes);

                if (!people.isEmpty()) {
                    for (Iterator iterator = people.iterator(); iterator.hasNext(); ) {
                        String str = (String) iterator.next();

                        builder.addPerson(str);
                    }
                }

                if (wearableActions.size() > 0) {
                    Bundle existingExtension = content.getBundle("android.car.EXTENSIONS");

                    Bundle carExtension = existingExtension != null ? existingExtension : new Bundle();

                    Bundle newCarExtension = new Bundle(carExtension);
                    Bundle invisibleActions = new Bundle();

                    if (wearableActions.size() > 0) {
                        Integer.toString(0);
                        NotificationCompat.Action invisibleAction = (NotificationCompat.Action) wearableActions.get(0);
                        new Bundle();
                        throw null;
                    }

                    carExtension.putBundle("invisible_actions", invisibleActions);

                    newCarExtension.putBundle("invisible_actions", invisibleActions);

                    content.putBundle("android.car.EXTENSIONS", carExtension);

                    extras.putBundle("android.car.EXTENSIONS", newCarExtension);
                }

                // The extras applied here come from content, which carries the miui.appIcon icon.
                builder.setExtras(content);

                builder.setRemoteInputHistory((CharSequence[]) null);
                builder.setBadgeIconType(0);
                builder.setSettingsText(null);
                builder.setShortcutId(null);
                builder.setTimeoutAfter(0L);
                builder.setGroupAlertBehavior(0);

                if (!TextUtils.isEmpty("env_sound_notification")) {
                    // Clears the sound, defaults, lights and vibration set earlier on the builder,
                    // so these per-notification values do not apply.
                    builder.setSound(null)
                            .setDefaults(0)
                            .setLights(0, 0, 0)
                            .setVibrate(null);
                }

                for (Iterator iterator = persons.iterator(); iterator.hasNext(); ) {
                    Person entry = (Person) iterator.next();

                    builder.addPerson(entry.toAndroidPerson());
                }

                builder.setAllowSystemGeneratedContextualActions(true);
                builder.setBubbleMetadata(null);

                // Posting with a repeated id replaces the earlier alert, which is how the 5-second
                // rule collapses duplicates.
                notificationManager.notify(id, builder.build());
            });
            MiuiA11yLogUtil.logDebugIfLoggable(TAG, "onPartialResult:" + label);
        }
    }

    private final class ExitReceiver extends BroadcastReceiver {
        public ExitReceiver() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Matches the action of the stop button's broadcast built in
            // NotificationController.buildOngoingNotification.
            if (action != null && action.equals("INTENT_ACTION_EXIT")) {
                stopRecognition(getApplicationContext());
            }
        }
    }

    /**
     * Clears the instance, asks AccessibilityUtils to disable this service and deletes the sound
     * alert channel, leaving the ongoing channel in place. The channel step is skipped while
     * notificationManager is still null, so a call before onCreate does not touch it.
     */
    public static void stopRecognition(Context context) {
        MiuiA11yLogUtil.logDebugIfLoggable(TAG, "stopService");
        EnvSoundRecognitionService.instance = null;
        AccessibilityUtils.setAccessibilityServiceState(context, serviceComponent, false);
        NotificationManager notificationManager = EnvSoundRecognitionService.notificationManager;
        if (notificationManager != null) {
            ArrayMap<String, String> channelNames = NotificationController.channelNames;
            notificationManager.deleteNotificationChannel("env_sound_notification");
        }
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Not exported, so only broadcasts from this app, such as the stop action's package-scoped
        // intent, reach ExitReceiver.
        registerReceiver(exitReceiver, new IntentFilter("INTENT_ACTION_EXIT"), Context.RECEIVER_NOT_EXPORTED);
        // Must be set before the channel calls below and before any partial result needs it.
        EnvSoundRecognitionService.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationController.createChannel(EnvSoundRecognitionService.notificationManager, "env_notification");
        NotificationController.createChannel(EnvSoundRecognitionService.notificationManager, "env_sound_notification");
        EnvSoundRecognitionService.instance = this;
        // init sdk
        RecognitionCallback listener = this.recognitionCallback;
        Context context = getApplicationContext();
        // The SDK gets the callback as its listener and mObject as the lock that later guards
        // start and stop.
        RecordSdk sdkInstance = new RecordSdk();
        sdkInstance.isRunning = false;
        sdkInstance.mDphandle = 0L;
        sdkInstance.durationSeconds = 2;
        sdkInstance.audioBuffer = new byte[1920000];
        sdkInstance.readBuffer = new byte[320];
        sdkInstance.bufferOffset = 0;
        sdkInstance.mObject = new Object();
        sdkInstance.context = context;
        sdkInstance.mListener = listener;
        NetworkUploadScheduler scheduler = new NetworkUploadScheduler();
        scheduler.context = context;
        sdkInstance.sessionHelper = scheduler;
        // Holds the scheduler's lock while it checks power and swaps its receiver; onDestroy takes
        // the same lock to stop the upload thread.
        synchronized (scheduler) {
            // A null receiver returns the current sticky battery intent without registering
            // anything; a missing status reads as -1.
            int status = context.registerReceiver(null,
                    new IntentFilter("android.intent.action.BATTERY_CHANGED"), Context.RECEIVER_EXPORTED).getIntExtra("status", -1);
            // charging or full
            if (status == 2 || status == 5) {
                scheduler.onNetworkAvailable();
            }
            // Any existing monitor is unregistered first, so the scheduler never has two power
            // receivers; the new one points back at the scheduler to report plug changes.
            ConnectionMonitor oldMonitor = scheduler.connectionMonitor;
            if (oldMonitor != null) {
                scheduler.context.unregisterReceiver(oldMonitor);
                scheduler.connectionMonitor = null;
            }
            (scheduler.connectionMonitor = new ConnectionMonitor()).scheduler = scheduler;
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
            filter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
            context.registerReceiver(scheduler.connectionMonitor, filter, Context.RECEIVER_EXPORTED);
        }
        // check permission and start
        this.recordSdk = sdkInstance;
        // Drops any earlier foreground state and its notification before the ongoing one is posted
        // under id 9765, which the alert counter skips.
        stopForeground(true);
        MiuiA11yLogUtil.logDebugIfLoggable(TAG, "showRecordingNotification");
        try {
            // A failure here is logged and startup continues, so recognition can still run without
            // the foreground notification.
            startForeground(9765, NotificationController.buildOngoingNotification(this));
        } catch (Exception e) {
            MiuiA11yLogUtil.e(TAG, "startForeground fail", e);
        }

        Context appContext = getApplicationContext();
        // Without permissions, or if start throws, stopRecognition disables the service right
        // after creation.
        if (PermissionUtils.checkPermissions(appContext)) {
            try {
                RecordSdk sdk = recordSdk;
                // Locking mObject and testing isRunning keeps start from running twice for the
                // same SDK.
                synchronized (sdk.mObject) {
                    if (!sdk.isRunning) {
                        sdk.start();
                    }
                }
            } catch (Exception e) {
                MiuiA11yLogUtil.e("Sdk startDictation error!!!");
                e.printStackTrace();
                stopRecognition(getApplicationContext());
            }
        } else {
            stopRecognition(getApplicationContext());
        }
    }

    @Override
    public void onDestroy() {
        MiuiA11yLogUtil.logDebugIfLoggable(TAG, "onDestroy");
        unregisterReceiver(exitReceiver);

        RecordSdk sdk = recordSdk;
        // Under the SDK lock, isRunning is cleared, the power receiver is removed, and the upload
        // thread is told to stop by clearing its running flag; the thread reference is dropped
        // under the scheduler's lock.
        synchronized (sdk.mObject) {
            sdk.isRunning = false;
            NetworkUploadScheduler scheduler = sdk.sessionHelper;
            ConnectionMonitor monitor = scheduler.connectionMonitor;
            if (monitor != null) {
                scheduler.context.unregisterReceiver(monitor);
                scheduler.connectionMonitor = null;
            }
            synchronized (scheduler) {
                RecordUploadThread uploadThread = scheduler.uploadThread;
                if (uploadThread != null) {
                    uploadThread.running = false;
                    scheduler.uploadThread = null;
                }
            }
        }
        // Cleared so the static field keeps no reference to a destroyed service.
        EnvSoundRecognitionService.instance = null;
        super.onDestroy();
    }

    /**
     * Example: a 6000-character title becomes its first 5120 characters; null and shorter text
     * pass through unchanged.
     */
    private static CharSequence limitLength(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }
}
