package captions;

import com.miui.accessibility.common.utils.EncryptionUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the usage-statistics server that RecognizeDataHelper uploads to, on this machine
 * (OkHttp's MockWebServer; the system property app.server.url points the app at it). An upload
 * whose sign is the HMAC-SHA1 of its URL-encoded body under the app's secret is taken
 * ({"returnCode":"OK"}), another refused ({"returnCode":"FAIL"}); while told to be unavailable
 * (unavailable), it answers 503.
 */
public final class UsageStandInServer {
    private final MockWebServer server = new MockWebServer();
    private final String secret;
    private final BlockingQueue<RecordedRequest> answered = new LinkedBlockingQueue<>();
    private int unavailable;

    public UsageStandInServer(String secret) {
        this.secret = secret;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Handed on once answered, so that a reader of its body can't race the check of its sign.
                MockResponse response = answer(request);
                answered.add(request);
                return response;
            }
        });
    }

    /** Starts listening; the address to set as app.server.url. */
    public String start() throws IOException {
        server.start();
        return url();
    }

    public String url() {
        return server.url("/").toString();
    }

    /** The next count uploads find the server unavailable. */
    public synchronized void unavailable(int count) {
        unavailable = count;
    }

    /** The next upload answered, or null after five seconds. */
    public RecordedRequest takeUpload() throws InterruptedException {
        return answered.poll(5, TimeUnit.SECONDS);
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    private MockResponse answer(RecordedRequest request) {
        synchronized (this) {
            if (unavailable > 0) {
                unavailable--;
                return new MockResponse().setResponseCode(503);
            }
        }
        String body = request.getBody().clone().readUtf8();
        String sign = EncryptionUtils.newStringByBase64(EncryptionUtils.hmacSHA1Signature(secret,
                URLEncoder.encode(body, StandardCharsets.UTF_8)));
        boolean signed = sign.equals(request.getRequestUrl().queryParameter("sign"));
        return new MockResponse().setBody("{\"returnCode\":\"" + (signed ? "OK" : "FAIL") + "\"}");
    }
}
