package app.speech2;

import com.miui.accessibility.common.utils.EncryptionUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.ByteString;

/**
 * Stand-in for the cloud recogniser that SignatureAuth's address names, on this machine (OkHttp's
 * MockWebServer). After the refusals asked for, it accepts a connection whose authString is signed with its secret and answers
 * {"action":"started"}, else {"action":"error"} and a close. Each audio frame it receives takes the
 * next result handed to it (handResult) and sends it back in the form ResultParser reads:
 * {"seg_id":n,"cn":{"st":{"type":t,"rt":[{"ws":[{"cw":[{"w":word}]},…]}]}}}.
 */
public final class AstStandInServer extends WebSocketListener {
    private final MockWebServer server = new MockWebServer();
    private final String secret;
    private final Deque<String> results = new ArrayDeque<>();
    private int segId;

    public AstStandInServer(String secret) {
        this.secret = secret;
    }

    /** Starts listening, first refusing the given number of handshakes (503); the address to set as iflytek.asr.url. */
    public String start(int refusals) throws IOException {
        for (int i = 0; i < refusals; i++) {
            server.enqueue(new MockResponse().setResponseCode(503));
        }
        for (int i = 0; i < 4; i++) {
            server.enqueue(new MockResponse().withWebSocketUpgrade(this));
        }
        server.start();
        return "ws://" + server.getHostName() + ":" + server.getPort() + "/ast";
    }

    /** Handshakes asked for so far, refused ones included. */
    public int requestCount() {
        return server.getRequestCount();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** A result for the next audio frame: type "0" final, "1" partial; one word per segment. */
    public synchronized void handResult(String type, String... words) {
        StringBuilder ws = new StringBuilder();
        for (String word : words) {
            ws.append(ws.length() == 0 ? "" : ",").append("{\"cw\":[{\"w\":\"").append(word).append("\"}]}");
        }
        results.add("{\"seg_id\":" + (segId++) + ",\"cn\":{\"st\":{\"type\":\"" + type + "\",\"rt\":[{\"ws\":["
                + ws + "]}]}}}");
    }

    private synchronized String nextResult() {
        return results.poll();
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        HttpUrl url;
        try {
            url = server.takeRequest().getRequestUrl();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        if (signedWithSecret(url)) {
            webSocket.send("{\"action\":\"started\",\"code\":\"0\",\"sessionId\":\"" + segId + "\"}");
        } else {
            webSocket.send("{\"action\":\"error\",\"code\":\"10110\",\"desc\":\"signature\"}");
            webSocket.close(4003, "signature");
        }
    }

    private boolean signedWithSecret(HttpUrl url) {
        String auth = url.queryParameter("authString");
        int cut = auth == null ? -1 : auth.lastIndexOf(',');
        if (cut < 0) {
            return false;
        }
        try {
            String signed = URLEncoder.encode(auth.substring(0, cut), StandardCharsets.UTF_8.name());
            return EncryptionUtils.newStringByBase64(EncryptionUtils.hmacSHA1Signature(secret, signed))
                    .equals(auth.substring(cut + 1));
        } catch (UnsupportedEncodingException e) {
            return false;
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString audio) {
        String result = nextResult();
        if (result != null) {
            webSocket.send(result);
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        webSocket.close(code, reason);
    }
}
