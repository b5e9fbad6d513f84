package captions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.recognize.RecognizeDataHelper;

import java.io.File;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UsageUploadTest {
    private final UsageStandInServer server = new UsageStandInServer(ShadowRecognizeAuthUtil.SECRET);
    private Application app;

    @Before
    public void setUp() throws Exception {
        System.setProperty("app.server.url", server.start());
        app = RuntimeEnvironment.getApplication();
        RecognizeDataHelper.sInstance = null;
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("app.server.url");
        server.shutdown();
    }

    private RecordedRequest finishSession(UsageStandInServer to) throws Exception {
        RecognizeDataHelper helper = RecognizeDataHelper.getInstance(app);
        helper.markStartRecognizeTime();
        helper.finishRecognize(true);
        return to.takeUpload();
    }

    private File savedFile() {
        return new File(app.getFilesDir(), "recognize_data.json");
    }

    private int savedCount() {
        org.json.JSONObject saved = com.miui.accessibility.common.utils.JsonUtil.parseJsonFromFile(app, "recognize_data.json");
        return saved == null ? 0 : saved.optJSONArray("hearingAIDSDetailVOList").length();
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
    }

    /** Job 12: a session is posted, signed over its body with the app's key, and the server takes it. */
    @Test
    public void aSessionIsUploadedSignedOverItsBody() throws Exception {
        RecordedRequest request = finishSession(server);

        assertEquals("POST", request.getMethod());
        assertEquals("/barrierfree/hearingAIDS/upload", request.getRequestUrl().encodedPath());
        JSONArray sessions = new JSONArray(request.getBody().readUtf8());
        assertEquals(1, sessions.length());
        assertEquals(32, sessions.getJSONObject(0).getString("sessionSign").length());
        RecognizeDataHelper helper = RecognizeDataHelper.getInstance(app);
        waitFor(() -> helper.holder.entries.isEmpty());
        assertTrue(helper.holder.entries.isEmpty());
    }

    /** Rule: a refused upload or an unavailable server keeps the sessions, which go again with the next one. */
    @Test
    public void aRefusedUploadIsKeptAndSentAgainWithTheNextSession() throws Exception {
        // A server that doesn't hold the app's key refuses its sign.
        UsageStandInServer stranger = new UsageStandInServer("another key");
        System.setProperty("app.server.url", stranger.start());
        finishSession(stranger);
        waitFor(() -> savedFile().exists());
        assertTrue(savedFile().exists());
        stranger.shutdown();

        System.setProperty("app.server.url", server.url());
        server.unavailable(1);
        RecognizeDataHelper.sInstance = null;
        assertEquals(2, new JSONArray(finishSession(server).getBody().readUtf8()).length());
        waitFor(() -> savedCount() == 2);
        assertEquals(2, savedCount());

        RecognizeDataHelper.sInstance = null;
        assertEquals(3, new JSONArray(finishSession(server).getBody().readUtf8()).length());
        waitFor(() -> !savedFile().exists());
        assertFalse(savedFile().exists());
    }

    /** Rule: a session kept while an earlier upload is still unanswered stays once that upload is taken. */
    @Test
    public void aSessionKeptDuringAnUploadStaysAfterItIsTaken() throws Exception {
        RecognizeDataHelper helper = RecognizeDataHelper.getInstance(app);
        // Holding the helper's lock keeps the upload's answer waiting until the second session is kept.
        synchronized (helper) {
            finishSession(server);
            helper.markStartRecognizeTime();
            helper.finishRecognize(false);
        }
        waitFor(() -> helper.holder.entries.size() != 2);
        // The answer's handling is done under the same lock.
        synchronized (helper) {
            assertEquals(1, helper.holder.entries.size());
            assertEquals(1, savedCount());
        }
    }
}
