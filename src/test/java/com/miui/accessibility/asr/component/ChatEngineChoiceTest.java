/*
 * Drives the chat's entry gates under Robolectric. Without consent, the chat hands off to the
 * engine-choice screen. That screen's consent answer either restarts it or closes it, and its
 * continue button stores the engine and opens the chat. Other tests create
 * SpeechRecognitionService and check that it builds the engine for the stored type, swaps it when
 * the type changes, and forwards engine messages to a listener set through its binder interface.
 * SettingsStore is static and loaded on an AsyncTask, so setUp and several tests wait in settle
 * for that load before asserting.
 */
package com.miui.accessibility.asr.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import app.accessibility3.PreferenceHelper;
import audio3.AudioSourceManager;
import app.speech.AsrCrashHandler;
import app.speech.RecognizeManager;
import app.speech.RecognizedResultListener;
import app.speech2.IflytekRecognizer;

import index.file.SpeechEngine;

import com.miui.accessibility.R;
import com.miui.accessibility.asr.component.message.MessageActivity;
import com.miui.accessibility.asr.component.recognize.SpeechRecognitionService;
import com.miui.accessibility.asr.component.setttings.SettingsStore;
import com.miui.accessibility.asr.component.tutorial.SelectEngineActivity;
import com.miui.accessibility.common.utils.CtaUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import speech.engine.XiaoaiSpeechEngine;

/**
 * Opening the chat through its gates, choosing the recognition engine and the service's transcription.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatEngineChoiceTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AsrCrashHandler.init(app);
        // The settings store is process-wide: what an earlier test saved lands first.
        SettingsStore.loadSettings(app);
        // A condition that is always true makes settle wait only for the load task to finish, so
        // each test starts with the settings in memory.
        settle(() -> true);
    }

    @Test
    public void theChatWithoutConsentOpensTheEngineChoiceAndCloses() {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // getNextStartedActivity pops the oldest recorded start, which is the first activity the
        // chat launched during setup.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SelectEngineActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void choosingTheSecondEngineStoresItAndOpensTheChat() {
        // Consent is given first; without it the screen starts the consent request exercised in
        // the next test.
        CtaUtil.setPermissionAllow(app, true);
        SelectEngineActivity activity = Robolectric.buildActivity(SelectEngineActivity.class).setup().get();
        activity.findViewById(R.id.second_option).performClick();
        activity.findViewById(R.id.continue_button).performClick();
        // Runs whatever the clicks queued on the main looper before the stored choice is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The second option is stored as engine type 2.
        assertEquals(2, SettingsStore.getEngineType());
        assertTrue(PreferenceHelper.getCtaPrefs().getBoolean("pref_key_is_finish_select_engine", false));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theConsentAnswerRestartsTheChoiceOrClosesIt() {
        SelectEngineActivity asked = Robolectric.buildActivity(SelectEngineActivity.class).setup().get();
        // Without consent, the screen starts a request for a result under CTA_REQUEST_CODE.
        // receiveResult feeds the answer back through onActivityResult.
        ShadowActivity.IntentForResult request = shadowOf(asked).getNextStartedActivityForResult();
        assertEquals(CtaUtil.CTA_REQUEST_CODE, request.requestCode);
        // Agreeing stores consent, starts a fresh SelectEngineActivity and finishes this one.
        shadowOf(asked).receiveResult(request.intent, CtaUtil.CTA_AGREE_CODE, null);
        assertTrue(CtaUtil.isPermissionAllow(app));
        assertEquals(SelectEngineActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(asked.isFinishing());

        // Consent is a stored flag, so it must be cleared for the second screen to ask again.
        CtaUtil.setPermissionAllow(app, false);
        SelectEngineActivity refused = Robolectric.buildActivity(SelectEngineActivity.class).setup().get();
        request = shadowOf(refused).getNextStartedActivityForResult();
        shadowOf(refused).receiveResult(request.intent, CtaUtil.CTA_REJECT_CODE, null);
        assertFalse(CtaUtil.isPermissionAllow(app));
        assertTrue(refused.isFinishing());
    }

    /* The settings are saved and loaded on background tasks; the last load lands on the main looper. */
    private static void settle(BooleanSupplier condition) throws InterruptedException {
        // Loops until the condition holds and SettingsStore.loadTask has finished, idling the main
        // looper on each 20 ms pass so queued results are delivered. A condition that holds early
        // still waits for the load.
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean()
                || SettingsStore.loadTask.getStatus() != AsyncTask.Status.FINISHED; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            // Fails the test with "timed out" once about 5 seconds have passed.
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }

    @Test
    public void theBoundServiceBuildsTheChosenEngineAndFollowsANewChoice() throws Exception {
        // The settings store is process-wide: start from the first engine.
        SettingsStore.setEngineType(app, 0);
        // After create and onBind with engine type 0, the service is expected to hold an
        // IflytekRecognizer.
        SpeechRecognitionService service = Robolectric.buildService(SpeechRecognitionService.class).create().get();
        service.onBind(new Intent(app, SpeechRecognitionService.class));
        assertTrue(service.speechEngine instanceof IflytekRecognizer);
        // Kept so its listener list can be checked after the swap.
        SpeechEngine first = service.speechEngine;

        // The app's observer reloads the settings once the new choice is stored.
        SettingsStore.setEngineType(app, 2);
        // The service is not called directly; the wait passes once it holds a XiaoaiSpeechEngine
        // for type 2 and the reload task has finished.
        settle(() -> service.speechEngine instanceof XiaoaiSpeechEngine);
        // The first engine is released and no longer reports to the service.
        assertTrue(first.listeners.isEmpty());
    }

    @Test
    public void aRestartedAppKeepsTheChosenEngineAndVoice() throws Exception {
        // Both values are written before the in-memory map is wiped below.
        SettingsStore.setEngineType(app, 2);
        SettingsStore.putSetting(app, "tts_vendor_type_setting", 3);
        // A new process: nothing in memory until the app's start loads what was stored.
        SettingsStore.values.clear();
        // Running onCreate again re-runs the app's start-up, which must reload the stored values.
        app.onCreate();
        // A TTS vendor of 3 shows the load has landed; the engine type is then read from that same
        // load.
        settle(() -> SettingsStore.getTtsVendorType() == 3);
        assertEquals(2, SettingsStore.getEngineType());
    }

    @Test
    public void aStopReachesEveryRecognitionListenerThoughEachRemovesItself() {
        // The manager is built with null; the test touches only its listener list and stop.
        AudioSourceManager manager = new AudioSourceManager(null);
        List<SpeechRecognitionService> services = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            services.add(Robolectric.buildService(SpeechRecognitionService.class).create().get());
            services.get(i).audioSourceManager = manager;
            manager.addListener(services.get(i));
        }
        // stop(-1) notifies the listeners while each removes itself. An empty list afterwards
        // shows that both were reached despite the removals.
        manager.stop(-1);
        assertTrue(manager.listeners.isEmpty());
    }

    @Test
    public void theServiceHandsTheEnginesResultsToItsListeners() throws Exception {
        SpeechRecognitionService service = Robolectric.buildService(SpeechRecognitionService.class).create().get();
        // asInterface wraps the binder returned by onBind, so the test reaches the service as a
        // bound client would.
        RecognizeManager manager = RecognizeManager.RecognizeManagerStub.asInterface(
                service.onBind(new Intent(app, SpeechRecognitionService.class)));
        List<String> heard = new ArrayList<>();
        // Records each final result as result|beginTime|type and each partial result as its bare
        // state string; the other callbacks are ignored.
        manager.setResultListener(new RecognizedResultListener.RecognizedResultListenerStub() {
            @Override public void onResult(String result, String beginTime, String type) {
                heard.add(result + "|" + beginTime + "|" + type);
            }

            @Override public void onPartialResult(String state) {
                heard.add(state);
            }

            @Override public void onVolumeChanged(double volume) {
            }

            @Override public void onEnd(int engineType) {
            }

            @Override public void onError(int state) {
            }

            @Override public void onStatusChanged(int state) {
            }
        });

        // The engine's events as it reports them: connected, a sentence, an empty result.
        service.onMessage("asr_socket_handshake_success", null, null, null, null);
        service.onMessage("asr_result", " good morning ", "7", "2", null);
        service.onMessage("asr_result", "", "8", "2", null);
        // The handshake arrives as the partial state asr_engine_state_connected, and the sentence
        // arrives trimmed with begin time 7 and type 2. The empty result produces no entry.
        assertEquals(Arrays.asList("asr_engine_state_connected", "good morning|7|2"), heard);
    }
}
