package captions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.recognize.RecognizeDataHelper;

import com.miui.accessibility.common.utils.EncryptionUtils;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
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
    private final MockWebServer server = new MockWebServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("app.server.url", server.url("/").toString());
        app = RuntimeEnvironment.getApplication();
        RecognizeDataHelper.sInstance = null;
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("app.server.url");
        server.shutdown();
    }

    private RecordedRequest finishSession() throws Exception {
        RecognizeDataHelper helper = RecognizeDataHelper.getInstance(app);
        helper.markStartRecognizeTime();
        helper.finishRecognize(true);
        return server.takeRequest(5, TimeUnit.SECONDS);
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

    @Test
    public void aSessionIsUploadedSignedOverItsBody() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"returnCode\":\"OK\"}"));
        RecordedRequest request = finishSession();

        assertEquals("POST", request.getMethod());
        assertEquals("/barrierfree/hearingAIDS/upload", request.getRequestUrl().encodedPath());
        String body = request.getBody().readUtf8();
        JSONArray sessions = new JSONArray(body);
        assertEquals(1, sessions.length());
        assertEquals(32, sessions.getJSONObject(0).getString("sessionSign").length());
        String expected = EncryptionUtils.newStringByBase64(EncryptionUtils.hmacSHA1Signature(
                ShadowRecognizeAuthUtil.SECRET, URLEncoder.encode(body, StandardCharsets.UTF_8.name())));
        assertEquals(expected, request.getRequestUrl().queryParameter("sign"));
        RecognizeDataHelper helper = RecognizeDataHelper.getInstance(app);
        waitFor(() -> helper.holder.entries.isEmpty());
        assertTrue(helper.holder.entries.isEmpty());
    }

    @Test
    public void aRefusedUploadIsKeptAndSentAgainWithTheNextSession() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"returnCode\":\"FAIL\"}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("{\"returnCode\":\"OK\"}"));

        finishSession();
        waitFor(() -> savedFile().exists());
        assertTrue(savedFile().exists());

        RecognizeDataHelper.sInstance = null;
        assertEquals(2, new JSONArray(finishSession().getBody().readUtf8()).length());
        waitFor(() -> savedCount() == 2);
        assertEquals(2, savedCount());

        RecognizeDataHelper.sInstance = null;
        assertEquals(3, new JSONArray(finishSession().getBody().readUtf8()).length());
        waitFor(() -> !savedFile().exists());
        assertFalse(savedFile().exists());
    }
}
