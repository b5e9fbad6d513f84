package com.miui.accessibility.simultaneous.interpretation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.recyclerview.widget.RecyclerView;

import app.asr.engine.MultichannelRecognizer;
import app.asr.engine.TipTtsCallback;
import app.crash.CrashHandler;
import app.interpretation.MessageController;
import app.interpretation.ui.FullScreenFragment;
import app.interpretation.ui.SiSettingsFragment;
import app.si.OneTrackReporter;
import app.si.SceneTypeManager;
import app.si.SiConfig;

import com.miui.accessibility.common.utils.CtaUtil;
import com.miui.accessibility.common.utils.OneTrackUtils;
import com.miui.accessibility.simultaneous.interpretation.bean.MessageBean;
import com.miui.accessibility.simultaneous.interpretation.translate.VoiceTranslateSettings;
import com.miui.accessibility.simultaneous.interpretation.ui.floatwindow.FloatWindowService;
import com.miui.accessibility.simultaneous.interpretation.ui.fullscreen.FullScreenActivity;
import com.miui.accessibility.simultaneous.interpretation.ui.fullscreen.SiSettingsActivity;
import com.xiaomi.ai.vision.sdk.AiCore;
import com.xiaomi.ai.vision.sdk.TranslateStandInService;

import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SiJobsTest {
    private Application app;
    private final TranslateStandInService translator = new TranslateStandInService();
    private SiRecognitionService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The singletons outlive a test's application; each test starts from its own.
        CrashHandler.instance = null;
        CrashHandler.init(app);
        SiConfig.instance = null;
        SceneTypeManager.instance = null;
        MessageController.instance = null;
        OneTrackReporter.instance = null;
        TipTtsCallback.instance = null;
    }

    /** The AI service's package with the meta-data that turns the capability on for every device. */
    private void installAiService() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.xiaomi.aiasst.vision";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putBoolean("isSupportAiCapability", true);
        info.applicationInfo.metaData.putString("aiCapabilitySupportDevices", "{\"all\":true}");
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private Intent startIntent() {
        return new Intent(app, TransparentService.class)
                .putExtra("from", "phone").putExtra("type", "sim_call").putExtra("pkg", "com.android.phone");
    }

    /**
     * A recognition service whose binder the screens' bindings receive; its engine binds the
     * translate service's stand-in.
     */
    private void recognitionService() {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(AiCore.ACTION_TRANSLATE_SDK_SERVICE).setPackage(AiCore.PKG_AI_ASST_VISION),
                new ComponentName(AiCore.PKG_AI_ASST_VISION, "TranslateSdkService"), translator);
        service = Robolectric.buildService(SiRecognitionService.class).create().get();
        Intent intent = new Intent(app, SiRecognitionService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.onBind(intent));
    }

    /** Ends the test's recognition service, if still running, and waits for its engine and recorder threads, which a later test must not meet. */
    @After
    public void tearDown() throws InterruptedException {
        if (service == null || service.engineHelper == null) return;
        Thread engine = service.engineHelper.getHandler().getLooper().getThread();
        Thread recorder = service.audioRecordTask == null ? null : service.audioRecordTask.recordThread;
        service.onDestroy();
        if (recorder != null) recorder.join(5000);
        engine.join(5000);
    }

    private int status() {
        return Settings.Global.getInt(app.getContentResolver(), "status_a11y_si", 0);
    }

    private int querySiState() {
        TranslateStateProvider provider = Robolectric.setupContentProvider(TranslateStateProvider.class, "com.miui.simultaneous.interpretation");
        Cursor cursor = provider.query(Uri.parse("content://com.miui.simultaneous.interpretation/checkSiState"), null, null, null, null);
        cursor.moveToFirst();
        return cursor.getInt(0);
    }

    /** Job 1: another app's start, with consent and permissions in place, opens recognition and the float window. */
    @Test
    public void startFromAnotherAppOpensRecognitionAndFloatWindow() {
        installAiService();
        CtaUtil.setPermissionAllow(app, true);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        ShadowSettings.setCanDrawOverlays(true);

        Robolectric.buildService(TransparentService.class, startIntent()).create().startCommand(0, 1);

        assertEquals(1, status());
        assertEquals("sim_call", SiConfig.getInstance(app).getSceneType());
        assertEquals("com.android.phone", SceneTypeManager.voipPackage);
        assertEquals(SiRecognitionService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(FloatWindowService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /** Without consent the headless start hands its extras to the visible entry screen; a rejected scene type closes at once. */
    @Test
    public void startWithoutConsentOrWithBadSceneGoesNoFurther() {
        installAiService();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.buildService(TransparentService.class, startIntent()).create().startCommand(0, 1);
        Intent forwarded = shadowOf(app).getNextStartedActivity();
        assertEquals(TransparentActivity.class.getName(), forwarded.getComponent().getClassName());
        assertEquals("sim_call", forwarded.getStringExtra("type"));
        assertEquals(0, status());

        CtaUtil.setPermissionAllow(app, true);
        Robolectric.buildService(TransparentService.class, startIntent().putExtra("type", "meeting")).create().startCommand(0, 1);
        assertEquals(0, status());
        assertEquals(null, shadowOf(app).getNextStartedService());
    }

    /** Job 1 through the entry screen: consent, then the two permissions, then interpretation starts; a denied permission closes it. */
    @Test
    public void entryScreenAsksConsentThenPermissions() {
        installAiService();
        ShadowSettings.setCanDrawOverlays(true);
        Intent start = new Intent(app, TransparentActivity.class).putExtra("type", "im_call").putExtra("pkg", "com.example.voip");
        TransparentActivity activity = Robolectric.buildActivity(TransparentActivity.class, start).create().get();
        assertEquals(CtaUtil.CTA_REQUEST_CODE, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        activity.onActivityResult(CtaUtil.CTA_REQUEST_CODE, CtaUtil.CTA_AGREE_CODE, null);
        assertTrue(CtaUtil.isPermissionAllow(app));
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        activity.onRequestPermissionsResult(1, TransparentActivity.REQUIRED_PERMISSIONS, new int[] {0, 0});
        assertEquals(1, status());
        assertEquals("im_call", SiConfig.getInstance(app).getSceneType());
        // A VoIP call opens with the tip row of its own (speaker 2).
        assertEquals(2, MessageController.getInstance().messages.get(0).getSpeakId());
        assertEquals(SiRecognitionService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        activity.onRequestPermissionsResult(1, TransparentActivity.REQUIRED_PERMISSIONS, new int[] {0, -1});
        assertEquals(0, status());
    }

    /** Idles the main looper until done holds, for at most ten seconds; the engine and the recorder run on threads of their own. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Job 2: a sim call started from another app opens a dialog for each side, plays the opening tip and
     * then records; each side's speech (the microphone, source 7; the call's downlink, source 3) lands in
     * its own row of the float window and its translation is played.
     */
    @Test
    public void simCallIsTranslatedBothWaysAndTheReplyPlays() throws Exception {
        installAiService();
        CtaUtil.setPermissionAllow(app, true);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(TransparentService.class, startIntent()).create().startCommand(0, 1);
        boolean[] talking = new boolean[8];
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean isBlocking) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return 0;
                }
                for (int i = offset + 1; i < offset + size; i += 2) {
                    data[i] = talking[record.getAudioSource()] ? (byte) 0x20 : 0;
                }
                return size;
            }
        });
        List<byte[]> played = new CopyOnWriteArrayList<>();
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.add(data));
        recognitionService();
        FloatWindowService window = Robolectric.buildService(FloatWindowService.class).create().get();
        waitFor(() -> service.audioRecordTask.recordThread != null);
        MultichannelRecognizer engine = service.engineHelper;
        played.clear();

        talking[7] = true;
        translator.handResult(engine.uplinkSession.sessionId, "你好", "hello", true);
        waitFor(() -> MessageController.getInstance().messages.size() == 1);
        talking[7] = false;
        talking[3] = true;
        translator.handResult(engine.downlinkSession.sessionId, "fine thanks", "很好谢谢", true);
        waitFor(() -> MessageController.getInstance().messages.size() == 2);
        List<MessageBean> rows = MessageController.getInstance().messages;
        assertEquals(0, rows.get(0).getSpeakId());
        assertEquals("hello", rows.get(0).getTranslateStr());
        assertEquals(1, rows.get(1).getSpeakId());
        assertEquals("很好谢谢", rows.get(1).getTranslateStr());
        RecyclerView list = window.mView.findViewById(R.id.float_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // The translations are spoken: sound, not only the silence the player is primed with.
        waitFor(() -> played.stream().anyMatch(data -> new BigInteger(1, data).signum() != 0));

        ShadowAudioRecord.clearSource();
    }

    /** Rule: the float window names the other side's language first, and a change of either side shows at once. */
    @Test
    public void floatWindowStatusFollowsTheLanguagePair() {
        recognitionService();
        FloatWindowService window = Robolectric.buildService(FloatWindowService.class).create().get();
        assertEquals("English ⇄ 中文（普通话）", window.mView.mStatusText.getText().toString());
        SiConfig.getInstance(app).setSelfLanguage("ja-JP");
        SiConfig.getInstance(app).setOtherLanguage("de-DE");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Deutsch ⇄ 日本語", window.mView.mStatusText.getText().toString());
    }

    /** Job 3: the settings page stores both languages and the mute choices; the full-screen page records itself as the element. */
    @Test
    public void settingsAndFullScreenStoreTheirChoices() {
        SiSettingsActivity settings = Robolectric.buildActivity(SiSettingsActivity.class).setup().get();
        SiSettingsFragment page = (SiSettingsFragment) settings.getSupportFragmentManager().findFragmentById(android.R.id.content);
        page.selfLanguagePref.callChangeListener("ja-JP");
        page.otherLanguagePref.callChangeListener("de-DE");
        page.selfForceSpeakerPref.callChangeListener(true);
        SiConfig config = SiConfig.getInstance(app);
        assertEquals("ja-JP", config.getSelfLanguage());
        assertEquals("de-DE", config.getOtherLanguage());
        assertTrue(config.isMuteSelf());
        assertFalse(config.isMuteOther());

        Settings.Global.putInt(app.getContentResolver(), "status_a11y_si", 1);
        recognitionService();
        FullScreenActivity fullScreen = Robolectric.buildActivity(FullScreenActivity.class).setup().get();
        FullScreenFragment fragment = fullScreen.fullScreenFragment;
        assertEquals("full_activity", config.getElementType());
        assertEquals("Deutsch", fragment.otherSpinner.getSelectedItem());
        assertEquals("日本語", fragment.selfSpinner.getSelectedItem());
        // A listener that has been collected is passed over; the page after it still follows a change.
        config.listeners.add(0, new WeakReference<>(null));
        config.setSelfLanguage("zh-CN");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("中文（普通话）", fragment.selfSpinner.getSelectedItem());
    }

    /** Rule of the settings page: only a revoke result of 1 turns interpretation off and closes the page; another result leaves both. */
    @Test
    public void revokeTurnsOffOnlyOnSuccess() {
        Settings.Global.putInt(app.getContentResolver(), "status_a11y_si", 1);
        SiSettingsActivity activity = Robolectric.buildActivity(SiSettingsActivity.class).setup().get();
        SiSettingsFragment.PrivacyRevokeHandler handler = new SiSettingsFragment.PrivacyRevokeHandler();
        handler.activityRef = new WeakReference<>(activity);
        handler.onPrivacyRevoke(0);
        assertEquals(1, status());
        assertFalse(activity.isFinishing());
        handler.onPrivacyRevoke(1);
        assertEquals(0, status());
        assertTrue(activity.isFinishing());
    }

    /** Job 4 and its rule: the capability query answers 1 where the AI service allows it, 0 on Redmi phones. */
    @Test
    public void providerAnswersPerDevice() {
        installAiService();
        ShadowBuild.setModel("Xiaomi 14");
        assertEquals(1, querySiState());
        ShadowBuild.setModel("Redmi 12C");
        assertEquals(0, querySiState());
    }

    /** Job 5: the dock settings link opens the toolbox's settings where a toolbox is installed, else the security center's. */
    @Test
    public void settingsLinkOpensToolboxOrSecurityCenter() {
        VoiceTranslateSettings activity = Robolectric.buildActivity(VoiceTranslateSettings.class).setup().get();
        activity.findViewById(com.miui.accessibility.R.id.settings_btn_id).performClick();
        assertEquals("com.miui.dock.ACTION_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());

        PackageInfo toolbox = new PackageInfo();
        toolbox.packageName = "com.xiaomi.app.toolbox";
        toolbox.applicationInfo = new ApplicationInfo();
        toolbox.applicationInfo.packageName = toolbox.packageName;
        toolbox.applicationInfo.metaData = new Bundle();
        toolbox.applicationInfo.metaData.putInt("toolbox_version", 1);
        shadowOf(app.getPackageManager()).installPackage(toolbox);
        activity.findViewById(com.miui.accessibility.R.id.settings_btn_id).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.miui.dock.NEW_ACTION_SETTINGS", intent.getAction());
        assertEquals("com.xiaomi.app.toolbox", intent.getPackage());
    }

    /** Job 5's analytics: a status event reaches the analytics SDK once the user has consented anywhere in the app, records when it was sent; only status events count as daily-active. */
    @Test
    public void statusEventIsRecordedAndCountsAsDailyActive() {
        OneTrackUtils.getInstance(app).setCtaTrack(false);
        OneTrackReporter.getInstance2(app).trackStatus("zh-CN", "en-US", false, true);
        assertTrue(ShadowLog.getLogsForTag("OneTrack").isEmpty());
        OneTrackUtils.getInstance(app).setCtaTrack(true);
        OneTrackReporter.getInstance2(app).trackStatus("zh-CN", "en-US", false, true);
        assertTrue(ShadowLog.getLogsForTag("OneTrack").get(0).msg.startsWith("track: status"));
        assertTrue(app.getSharedPreferences("com.miui.accessibility.si_preferences", 0).getLong("last_status_track_time", 0) > 0);
        assertTrue(new app.si.StatusDauHook().isCustomDauEvent("status"));
        assertFalse(new app.si.StatusDauHook().isCustomDauEvent("click"));
    }

    /** Rule of the engine's errors: 1000 and 401 show that the service can't be reached, 40010006-8 that recognition failed; each ends the service. */
    @Test
    public void engineErrorsShowTheirMessageAndEndTheService() {
        recognitionService();
        service.engineHelper.recognizeCallback.onError(401, "unauthorized");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.si_connect_error), ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(service).isStoppedBySelf());
        service.engineHelper.recognizeCallback.onError(40010007, "recognition failed");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.si_recognition_error), ShadowToast.getTextOfLatestToast());
    }

    /** The service hears the phone's call state while it runs: a call taken is a sim call, and its end reaches the scene manager's listener. */
    @Test
    public void callStateReachesTheSceneManagerWhileTheServiceRuns() {
        ServiceController<SiRecognitionService> controller = Robolectric.buildService(SiRecognitionService.class).create();
        SceneTypeManager.CallStateListener listener = SceneTypeManager.getInstance().listener;
        ShadowTelephonyManager phone = shadowOf(app.getSystemService(TelephonyManager.class));
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(listener.inCall);
        assertEquals("sim_call", SiConfig.getInstance(app).getSceneType());
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(listener.inCall);
        controller.destroy();
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(listener.inCall);
    }

    /** Job 6: the float window's close resets status_a11y_si, clears the rows and stops its service. */
    @Test
    public void floatWindowCloseStopsInterpretation() {
        Settings.Global.putInt(app.getContentResolver(), "status_a11y_si", 1);
        MessageController.getInstance().sendMessage(new MessageBean("tip", "", 2, true));
        recognitionService();
        FloatWindowService window = Robolectric.buildService(FloatWindowService.class).create().get();
        window.mView.findViewById(R.id.float_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, status());
        assertTrue(MessageController.getInstance().messages.isEmpty());
        assertTrue(shadowOf(window).isStoppedBySelf());
    }
}
