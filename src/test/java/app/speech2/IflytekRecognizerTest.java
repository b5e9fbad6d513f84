/*
 * Drives the recognizer over a real socket to a local AstStandInServer under Robolectric, and
 * checks the events, recognized text and begin times it reports. Each test calls startAgainst,
 * which starts the server, points the recognizer at it through system properties, registers the
 * recording listener and starts recognition. await then polls until the wanted event appears,
 * idling the main looper so posted callbacks run. The three lists are shared by the listener's
 * callbacks and the assertions, and tearDown releases the recognizer and shuts the server down
 * after every test.
 */
package app.speech2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import listener.EngineRecordListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IflytekRecognizerTest {
    private static final String SECRET = "stand-in-secret";
    /**
     * Holds every event name in arrival order, and each error as "domain:code" (for example
     * "asr_socket_on_closing:4003"); await prints it when a condition never holds.
     */
    private final List<String> events = new ArrayList<>();
    private final List<String> texts = new ArrayList<>();
    private final List<Long> beginTimes = new ArrayList<>();
    private final EngineRecordListener listener = new EngineRecordListener() {
        @Override
        public void onMessage(String eventName, String result, String beginTime, String type, String dialogId) {
            events.add(eventName);
            if ("asr_result".equals(eventName)) {
                // Result and type are joined into one string so a single assertion checks both,
                // e.g. "turn|1".
                texts.add(result + "|" + type);
                // beginTime arrives as a string and is parsed so tests can compare neighbouring
                // sentences numerically.
                beginTimes.add(Long.parseLong(beginTime));
            }
        }

        @Override
        public void onError(String errorDomain, int errorCode, String errorDescription) {
            events.add(errorDomain + ":" + errorCode);
        }
    };
    private AstStandInServer server;
    private IflytekRecognizer recognizer;

    private IflytekRecognizer startAgainst(String secret) throws Exception {
        return startAgainst(secret, 0);
    }

    /**
     * refusals goes to server.start; the retry test passes 2 and then expects 3 requests in all.
     */
    private IflytekRecognizer startAgainst(String secret, int refusals) throws Exception {
        server = new AstStandInServer(secret);
        System.setProperty("iflytek.asr.url", server.start(refusals));
        // The config ends with SECRET, the same secret the server gets by default, so a server
        // built with another secret rejects the signature.
        System.setProperty("iflytek.nlp.config", "0123456789KEY001" + SECRET);
        recognizer = new IflytekRecognizer(1);
        recognizer.registerListener(listener);
        recognizer.startRecognize();
        return recognizer;
    }

    /**
     * Tries up to 250 rounds, 20 ms apart (about 5 seconds), idling the main looper each round;
     * the final assert fails with the recorded events as its message.
     */
    private void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(events.toString(), condition.getAsBoolean());
    }

    @After
    public void tearDown() throws Exception {
        if (recognizer != null) {
            recognizer.release();
        }
        // server is set by startAgainst, which every test calls, so it is non-null here.
        server.shutdown();
    }

    /**
     * Audio goes to the server; its answers come back as text, the leading punctuation dropped. A
     * partial and its final share a begin time; the next sentence gets the next one.
     */
    @Test
    public void audioComesBackAsRecognisedText() throws Exception {
        startAgainst(SECRET);
        await(() -> events.contains("asr_socket_handshake_success"));
        // The connect event must come first, before the handshake success that await waited for.
        assertEquals("asr_connect_success", events.get(0));

        // The queued answers are sent back as audio arrives; type "1" marks a partial and "0" a
        // final, and the leading "，" is dropped, so "turn" is expected.
        server.handResult("1", "，", "turn");
        server.handResult("0", "，", "turn", " on", " wifi");
        server.handResult("0", "go back");
        recognizer.writeAudio(new byte[1280]);
        recognizer.writeAudio(new byte[1280]);
        recognizer.writeAudio(new byte[1280]);
        await(() -> texts.size() == 3);
        assertEquals("turn|1", texts.get(0));
        assertEquals("turn on wifi|0", texts.get(1));
        assertEquals(beginTimes.get(0), beginTimes.get(1));
        // The third answer starts a new sentence, so its begin time is one more than the shared
        // begin time of the partial and its final.
        assertEquals(beginTimes.get(1) + 1, (long) beginTimes.get(2));
    }

    /** A refused handshake is tried again on the same request until the socket opens. */
    @Test
    public void aRefusedHandshakeIsRetried() throws Exception {
        startAgainst(SECRET, 2);
        await(() -> events.contains("asr_socket_handshake_success"));
        // Two refused handshakes plus the one that succeeds make 3 requests.
        assertEquals(3, server.requestCount());
    }

    /** A server that refuses the signature closes the socket; the listener hears the close. */
    @Test
    public void aWrongSignatureEndsInAClose() throws Exception {
        startAgainst("another-secret");
        // 4003 is the close code the listener reports when the server rejects the signature.
        await(() -> events.contains("asr_socket_on_closing:4003"));
        assertTrue(!events.contains("asr_socket_handshake_success"));
    }
}
