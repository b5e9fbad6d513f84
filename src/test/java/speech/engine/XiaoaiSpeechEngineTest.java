/*
 * Drives the speech engine's recognition flow by feeding instructions and errors to its inner
 * engine and recording what reaches the listener. Setup builds the engine with test credentials,
 * waits for a no-op task on the shared executor, starts recognition and idles the main looper; the
 * first event is then asr_connect_success. A fed result reaches the listener only on the next
 * sendAudio, tagged with its dialog id and a begin time that each final result advances by one.
 * StopCapture moves recognition to a new dialog, and an error closes recognition.
 */
package speech.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.xiaomi.ai.api.SpeechRecognizer;
import com.xiaomi.ai.api.common.APIUtils;
import com.xiaomi.ai.api.common.InstructionPayload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import listener.EngineRecordListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XiaoaiSpeechEngineTest {
    private final List<String> events = new ArrayList<>();
    /**
     * Each message is flattened to event:result|type|dialogId and each error to domain:code, so
     * the tests compare plain strings.
     */
    private final EngineRecordListener listener = new EngineRecordListener() {
        @Override
        public void onMessage(String eventName, String result, String beginTime, String type, String dialogId) {
            events.add(eventName + ":" + result + "|" + type + "|" + dialogId);
        }

        @Override
        public void onError(String errorDomain, int errorCode, String errorDescription) {
            events.add(errorDomain + ":" + errorCode);
        }
    };
    private XiaoaiSpeechEngine speechEngine;

    @Before
    public void startEngine() throws Exception {
        XiaoaiSpeechEngine.EngineBuilder builder = new XiaoaiSpeechEngine.EngineBuilder();
        builder.appContext = RuntimeEnvironment.getApplication();
        builder.clientId = "client";
        builder.apiKey = "key";
        builder.testApiKey = "test-key";
        builder.signSecret = "secret";
        speechEngine = builder.build();
        speechEngine.registerListener(listener);
        XiaoaiSpeechEngine.executor.submit(() -> { }).get(5, TimeUnit.SECONDS);
        speechEngine.startRecognize();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void hand(InstructionPayload payload) throws Exception {
        // Each payload is wrapped in a full instruction and fed to the inner engine as that
        // instruction's JSON string.
        speechEngine.engine.feedInstruction(APIUtils.buildInstruction(payload).toJsonString());
    }

    private static SpeechRecognizer.RecognizeResult result(String text, boolean isFinal) {
        return new SpeechRecognizer.RecognizeResult(
                Collections.singletonList(new SpeechRecognizer.RecognizeResultItem(text)), isFinal);
    }

    /** Start, audio in, and the engine's answer reaches the listener as recognised text of the session. */
    @Test
    public void audioComesBackAsRecognisedText() throws Exception {
        assertTrue(events.get(0).startsWith("asr_connect_success:"));
        hand(result("open wifi", true));
        // The fed result has not reached the listener yet: only the two earlier events are there
        // until audio is sent.
        assertEquals(2, events.size());
        speechEngine.sendAudio(new byte[640]);
        assertEquals("asr_result:open wifi|0|" + speechEngine.dialogId, events.get(2));
    }

    /** A partial and its final share the begin time; the next utterance gets the next one. */
    @Test
    public void aFinalResultAdvancesTheBeginTime() throws Exception {
        List<String> beginTimes = new ArrayList<>();
        speechEngine.registerListener(new EngineRecordListener() {
            @Override
            public void onMessage(String eventName, String result, String beginTime, String type, String dialogId) {
                beginTimes.add(beginTime);
            }

            @Override
            public void onError(String errorDomain, int errorCode, String errorDescription) {
            }
        });
        hand(result("open", false));
        hand(result("open wifi", true));
        hand(result("go back", true));
        speechEngine.sendAudio(new byte[640]);
        assertEquals(beginTimes.get(0), beginTimes.get(1));
        // The partial "open" and the final "open wifi" share one begin time, and "go back" gets
        // that time plus one.
        assertEquals(Long.parseLong(beginTimes.get(1)) + 1, Long.parseLong(beginTimes.get(2)));
    }

    /** StopCapture ends the utterance and recognition goes on in a new session. */
    @Test
    public void stopCaptureStartsTheNextSession() throws Exception {
        String first = speechEngine.dialogId;
        hand(new SpeechRecognizer.StopCapture());
        speechEngine.sendAudio(new byte[640]);
        // The new session id must match the inner engine's, and recognition must still be running.
        assertNotEquals(first, speechEngine.dialogId);
        assertEquals(speechEngine.dialogId, speechEngine.engine.getDialogId());
        assertFalse(speechEngine.stopped);
    }

    /** An engine error closes recognition and is told once; 40010002 leaves the engine's session open. */
    @Test
    public void anEngineErrorClosesOnce() throws Exception {
        speechEngine.engine.feedError(40010002, "timeout");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(speechEngine.dialogId, speechEngine.engine.getDialogId());
        // This second error adds no event, because the first already closed recognition;
        // afterwards the inner engine's dialog id is null.
        speechEngine.engine.feedError(40010005, "network");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("asr_socket_on_closed:40010002"), events.subList(2, events.size()));
        assertTrue(speechEngine.stopped);
        assertEquals(null, speechEngine.engine.getDialogId());
    }
}
