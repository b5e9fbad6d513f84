/*
 * Robolectric tests of environmental sound recognition. They cover turning the accessibility
 * service on and off from the settings switch and from the transparent screen, turning reported
 * labels into alerts on the "env_sound_notification" channel, counting chosen sounds, reloading
 * names after a locale change, and parsing the recognizer's JSON. setUp grants the record and
 * notification permissions, posts a sticky battery broadcast and empties NotificationController's
 * static maps, last key and counter, because those statics outlive a single test. A sound is
 * chosen by writing true under its "key_sound_" preference key before the service or screen that
 * reads it is created.
 */
package com.miui.accessibility.environment.sound.recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings.Secure;

import androidx.preference.CheckBoxPreference;

import com.miui.accessibility.common.utils.CtaUtil;
import com.miui.accessibility.record.RecordSdk;

import core.ContextHolder;

import libwensheng.WenshengEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EnvSoundRecognitionTest {
    private Application app;
    /**
     * Set only by startService, so it stays null in tests that never start the service; JUnit
     * builds a new test instance per test method.
     */
    private ServiceController<EnvSoundRecognitionService> service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both permissions are granted up front so that no service or screen stops at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        // A device always holds the last battery state; here the battery is not charging.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS,
                BatteryManager.BATTERY_STATUS_DISCHARGING));
        CtaUtil.setPermissionAllow(app, true);
        // These statics keep their contents between tests in one JVM, and the five-second test
        // asserts a counter of exactly 1, which needs the counter to start at 0.
        NotificationController.keyToDisplayName.clear();
        NotificationController.keyToPrefKey.clear();
        NotificationController.lastNotificationKey = null;
        NotificationController.notificationCounter = 0;
    }

    @After
    public void tearDown() throws InterruptedException {
        if (service != null) {
            // The recorder is fetched before destroy so that its thread can still be waited on
            // afterwards.
            RecordSdk recorder = service.get().recordSdk;
            service.destroy();
            // The recorder thread ends at its next read once it has started.
            while (recorder.isAlive()) {
                recorder.isRunning = false;
                recorder.join(50);
            }
        }
    }

    private boolean serviceEnabled() {
        // The secure setting lists enabled services as flattened component names; a null list
        // means none was ever enabled, and a substring match finds this service among the others.
        String list = Secure.getString(app.getContentResolver(), Secure.ENABLED_ACCESSIBILITY_SERVICES);
        return list != null && list.contains(EnvSoundRecognitionService.serviceComponent.flattenToString());
    }

    private void choose(String prefKey) {
        // commit writes synchronously, so the choice is stored before the service or fragment that
        // reads it is built.
        ContextHolder.getSharedPreferences(app).edit().putBoolean(prefKey, true).commit();
    }

    private EnvSoundRecognitionService startService() {
        // Only create() runs, with no start command; the controller is kept in the field so that
        // tearDown can destroy it.
        service = Robolectric.buildService(EnvSoundRecognitionService.class).create();
        return service.get();
    }

    private List<Notification> alerts() {
        List<Notification> alerts = new ArrayList<>();
        // Only the alert channel is kept, which leaves out the ongoing foreground notification
        // posted on "env_notification".
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if ("env_sound_notification".equals(n.getChannelId())) {
                alerts.add(n);
            }
        }
        return alerts;
    }

    private static String title(Notification n) {
        // String.valueOf turns a missing title into "null" instead of throwing, so the equality
        // check fails with a readable value.
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    @Test
    public void turnsOnAndOffFromTheSwitchAndFromOtherApps() {
        // The settings fragment is hosted in android.R.id.content, which is where each lookup
        // below finds it.
        Settings activity = Robolectric.buildActivity(Settings.class).setup().get();
        Settings.SettingsFragment fragment = (Settings.SettingsFragment)
                activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        CheckBoxPreference open = fragment.findPreference("open_service");
        open.performClick();
        // Idling for 100 ms runs the work and short delays that the click posts to the main thread
        // before the secure setting is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(serviceEnabled());
        assertTrue(ContextHolder.getSharedPreferences(app).getBoolean("key_esr_has_used", false));
        // Turning off asks for nothing, even once the record permission is revoked.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        open.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(serviceEnabled());
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);

        // Clearing the first-use flag makes the transparent screen treat the next open as a first
        // use, which is why it also launches SoundCategorySettings.
        ContextHolder.getSharedPreferences(app).edit().putBoolean("key_esr_has_used", false).commit();
        TransparentEsrSettings open2 = Robolectric.buildActivity(TransparentEsrSettings.class,
                new Intent(app, TransparentEsrSettings.class).putExtra("OPEN_ESR", "open")).setup().get();
        assertTrue(serviceEnabled());
        assertTrue(open2.isFinishing());
        // The first use also opens the choice of sounds.
        assertEquals(SoundCategorySettings.class.getName(),
                shadowOf(open2).getNextStartedActivity().getComponent().getClassName());
        Robolectric.buildActivity(TransparentEsrSettings.class,
                new Intent(app, TransparentEsrSettings.class).putExtra("OPEN_ESR", "close")).setup();
        assertFalse(serviceEnabled());
        // A request that reaches the running screen is the one acted on.
        Robolectric.buildActivity(TransparentEsrSettings.class,
                new Intent(app, TransparentEsrSettings.class).putExtra("OPEN_ESR", "close")).setup()
                .newIntent(new Intent(app, TransparentEsrSettings.class).putExtra("OPEN_ESR", "open"));
        assertTrue(serviceEnabled());
    }

    @Test
    public void aChosenSoundHeardByTheRecorderPostsAnAlertAndTheStopActionExits() throws Exception {
        choose("key_sound_doorbell");
        EnvSoundRecognitionService esr = startService();
        // The service posts its ongoing notification while it is created; its first action is the
        // stop action used at the end of this test.
        Notification ongoing = shadowOf(esr).getLastForegroundNotification();
        assertEquals("env_notification", ongoing.getChannelId());

        // Heard sounds are reported window by window: the dog first (not chosen), then the doorbell.
        WenshengEngine.report("dog-barking");
        WenshengEngine.report("doorbell");
        // The recorder reports from its own thread, so the test polls for up to ten seconds,
        // sleeping 20 ms and draining the main looper on each pass so posted alerts get handled.
        long end = System.currentTimeMillis() + 10_000;
        while (alerts().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<Notification> alerts = alerts();
        // Only the doorbell was chosen, so the dog-barking window adds nothing and exactly one
        // alert appears.
        assertEquals(1, alerts.size());
        assertEquals("Sound heard: Doorbell", title(alerts.get(0)));

        // Sending the stop action's PendingIntent must both clear the static instance and delete
        // the alert channel.
        ongoing.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(EnvSoundRecognitionService.instance);
        assertNull(app.getSystemService(NotificationManager.class).getNotificationChannel("env_sound_notification"));
    }

    @Test
    public void theSettingsScreenCountsTheChosenSounds() {
        choose("key_sound_knocking");
        choose("key_sound_alarm");
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        Settings.SettingsFragment fragment = (Settings.SettingsFragment)
                settings.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Knocking and alarm were chosen, so the summary reads "2 sounds on".
        assertEquals("2 sounds on", fragment.basicCommandsPref.getText().toString());
    }

    @Test
    public void aLanguageChangeReloadsTheSoundNames() {
        choose("key_sound_alarm");
        EnvSoundRecognitionService esr = startService();
        // The stale entry is planted after the service starts; an alert titled "Alarm" instead of
        // "stale name" shows that the locale broadcast reloaded the map.
        NotificationController.keyToDisplayName.put("alarm", "stale name");
        NotificationController.keyToPrefKey.put("alarm", "key_sound_alarm");
        app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();

        // The callback is called directly on the main thread, which skips the recorder thread, so
        // one idle is enough.
        esr.recognitionCallback.onPartialResult("alarm");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sound heard: Alarm", title(alerts().get(0)));
    }

    /** Each chosen sound alerts, two-word ones too, when one audio window reports all four. */
    @Test
    public void everyChosenSoundHeardInOneWindowAlerts() throws Exception {
        for (String sound : new String[]{"doorbell", "baby_crying", "dog_barking", "water_running"}) {
            choose("key_sound_" + sound);
        }
        startService();
        // Labels arrive hyphenated ("baby-crying") while preference keys use underscores
        // ("key_sound_baby_crying"), so both spellings must map to the same sound.
        WenshengEngine.report("doorbell", "baby-crying", "dog-barking", "water-running");
        long end = System.currentTimeMillis() + 10_000;
        while (alerts().size() < 4 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> titles = new ArrayList<>();
        for (Notification alert : alerts()) {
            titles.add(title(alert));
        }
        assertEquals(4, titles.size());
        // Together with the size of 4, containsAll on four distinct titles means each sound alerts
        // exactly once; water_running is titled "Running water".
        assertTrue(titles.containsAll(List.of("Sound heard: Doorbell", "Sound heard: Baby crying",
                "Sound heard: Dog barking", "Sound heard: Running water")));
    }

    @Test
    public void labelsAlertOnlyThroughTheirOwnSwitchAndRepeatsWithinFiveSecondsReplaceTheAlert() {
        choose("key_sound_water_running");
        EnvSoundRecognitionService esr = startService();
        // Only water-running is chosen, so baby-crying, the unknown label and the empty label post
        // nothing, and all five calls run before the looper is idled.
        for (String label : new String[]{"water-running", "baby-crying", "no_such_sound", "", "water-running"}) {
            esr.recognitionCallback.onPartialResult(label);
        }
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> alerts = alerts();
        // One alert and a counter of 1 show that the second water-running replaced the first alert
        // instead of adding another.
        assertEquals(1, alerts.size());
        assertEquals("Sound heard: Running water", title(alerts.get(0)));
        assertEquals(1, NotificationController.notificationCounter);
    }

    @Test
    public void resultsGiveTheirEventNamesJoined() {
        // The keys of the "Events" object are joined with "_" in order: doorbell and alarm give
        // "doorbell_alarm".
        assertEquals("doorbell_alarm", RecordSdk.parseEventKeys("{\"Events\":{\"doorbell\":0.9,\"alarm\":0.7}}"));
        assertEquals("", RecordSdk.parseEventKeys("{\"Events\":{}}"));
        assertEquals("", RecordSdk.parseEventKeys("{\"Other\":1}"));
        // An empty Events object, a missing Events key and unparseable text all give "", and even
        // null input yields a non-null string.
        assertEquals("", RecordSdk.parseEventKeys("not json {"));
        assertNotNull(RecordSdk.parseEventKeys(null));
    }
}
