/*
 * Exercises the upload of cached recordings. Each test writes a 640-byte recording named by its
 * timestamp into the cache's record folder, saves a matching log row, and sets the network type
 * and battery status through Robolectric shadows. It then starts the recognition service, the
 * record service or the scheduler. An upload counts as done once both the file and its log row are
 * gone, polled for up to ten seconds, and a successful run stores a last upload time in
 * "record_sp". Uploads start on Wi-Fi with power. A mobile network starts none, and losing power
 * or network clears the worker or the upload thread. tearDown destroys any started service and
 * waits for the recognition service's recorder thread to end.
 */
package recordupload;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Looper;

import com.miui.accessibility.environment.sound.recognition.EnvSoundRecognitionService;
import com.miui.accessibility.record.RecordSdk;
import com.miui.accessibility.record.RecordService;
import com.miui.accessibility.record.log.LogBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RecordUploadTest {
    private Application app;
    private File recording;
    private ServiceController<?> controller;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        File dir = new File(app.getCacheDir(), "record");
        dir.mkdirs();
        recording = new File(dir, "1700000000000.pcm");
        try (FileOutputStream out = new FileOutputStream(recording)) {
            out.write(new byte[640]);
        }
        LogBean log = new LogBean();
        log.setTimestamp(1700000000000L);
        log.setHypInfo("doorbell");
        log.setVersionInfo("v1");
        assertTrue(log.save());
        // Clearing the static engine holder means each test starts with no engine left from an
        // earlier one.
        AivsEngineHolder.instance = null;
    }

    @After
    public void tearDown() throws InterruptedException {
        if (controller != null) {
            controller.destroy();
            if (controller.get() instanceof EnvSoundRecognitionService) {
                RecordSdk recorder = ((EnvSoundRecognitionService) controller.get()).recordSdk;
                // The recorder thread ends at its next read once it has started.
                while (recorder.isAlive()) {
                    // The flag is cleared again on every 50 ms pass. This covers a thread that had
                    // not yet reached its first read when the flag was first cleared.
                    recorder.isRunning = false;
                    recorder.join(50);
                }
            }
        }
    }

    /**
     * Makes the given connection type the active, connected network.
     */
    private void network(int type) {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private void battery(int status) {
        // A sticky broadcast stays available to receivers registered later, so a service created
        // afterwards still reads this battery status.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, status));
    }

    private LogBean storedLog() {
        return LitePal.where("timestamp = ?", "1700000000000").findFirst(LogBean.class);
    }

    private void awaitUpload() throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // Stops once both the file and its log row are gone, or after ten seconds; the caller's
        // asserts decide whether the upload happened.
        while ((recording.exists() || storedLog() != null) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }

    @Test
    public void theRecognitionServiceUploadsRecordingsWhileChargingOnWifi() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        battery(BatteryManager.BATTERY_STATUS_CHARGING);
        controller = Robolectric.buildService(EnvSoundRecognitionService.class).create();
        awaitUpload();
        assertFalse(recording.exists());
        assertNull(storedLog());
        assertTrue(app.getSharedPreferences("record_sp", 0).getLong("last_upload_record_time", 0) > 0);
    }

    @Test
    public void recordingsWithoutALogRowDoNotHoldUpTheOthers() throws Exception {
        // These two files have no log row, yet both must be removed, so an unmatched file must not
        // stop the rest.
        File[] unlogged = {new File(recording.getParentFile(), "1600000000000.pcm"),
                new File(recording.getParentFile(), "1600000000001.pcm")};
        for (File file : unlogged) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[640]);
            }
        }
        network(ConnectivityManager.TYPE_WIFI);
        battery(BatteryManager.BATTERY_STATUS_CHARGING);
        controller = Robolectric.buildService(EnvSoundRecognitionService.class).create();
        long end = System.currentTimeMillis() + 10_000;
        while ((unlogged[0].exists() || unlogged[1].exists()) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertFalse(unlogged[0].exists());
        assertFalse(unlogged[1].exists());
    }

    @Test
    public void theRecordServiceUploadsWhenPowerIsConnectedAndStopsWhenItIsRemoved() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING);
        // Started while discharging, the service must not create a worker even after two seconds
        // of main-looper time.
        ServiceController<RecordService> record = Robolectric.buildService(RecordService.class).create().startCommand(0, 1);
        controller = record;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(record.get().worker);

        // The power broadcast is handled on the main looper, hence the idle before the worker is
        // checked.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(record.get().worker);
        awaitUpload();
        assertFalse(recording.exists());

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(record.get().worker);
    }

    @Test
    public void uploadsStartOnlyOnWifiAndStopWhenPowerIsLost() throws Exception {
        // Mobile data with power is not enough: no upload thread starts until the network is
        // Wi-Fi.
        network(ConnectivityManager.TYPE_MOBILE);
        battery(BatteryManager.BATTERY_STATUS_CHARGING);
        NetworkUploadScheduler scheduler = new NetworkUploadScheduler();
        scheduler.context = app;
        scheduler.onNetworkAvailable();
        assertNull(scheduler.uploadThread);

        network(ConnectivityManager.TYPE_WIFI);
        scheduler.onNetworkAvailable();
        assertNotNull(scheduler.uploadThread);
        scheduler.onNetworkLost();
        assertNull(scheduler.uploadThread);
    }
}
