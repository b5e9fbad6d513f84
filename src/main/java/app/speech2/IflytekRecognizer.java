/*
 * Streams audio to an online speech recognizer over a WebSocket held by the shared
 * SpeechEngineClient. startRecognize builds a signed URL, registers this engine as the client's
 * callback and opens the socket with an IflytekWebSocketListener. writeAudio sends each buffer as
 * a binary frame. cancelRecognize drops the connection, and stopRecognize closes it with a given
 * code and reason. Every socket call goes through the client's monitor field, so startRecognize
 * must run before writeAudio.
 */
package app.speech2;

import app.asr.okhttp.IflytekWebSocketListener;
import app.asr.okhttp.SpeechEngineClient;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

import okhttp3.Request;
import okhttp3.WebSocket;

import okio.ByteString;

import iflytek.auth.SignatureAuth;

import index.file.SpeechEngine;

public final class IflytekRecognizer extends SpeechEngine {
    public String accessToken;

    public IflytekRecognizer(int appId) {
        super(appId);
    }

    @Override
    public final void startRecognize() {
        try {
            // The result is the full signed URL, not a bare token, and it is used directly as the
            // request URL.
            this.accessToken = SignatureAuth.buildSignedUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MiuiA11yLogUtil.logDebugIfLoggable("MiuiIflytekSpeechEngineHelper", "startOnlineRecognize");
        SpeechEngineClient engineClient = SpeechEngineClient.SingletonHolder.instance;
        Request.Builder builder = new Request.Builder();
        builder.url(this.accessToken);
        Request request = builder.build();
        // The callback is set before the socket opens, so events from the listener can reach this
        // engine from the start.
        engineClient.callback = this;
        engineClient.monitor = engineClient.client.newWebSocket(request, new IflytekWebSocketListener(engineClient));
    }

    @Override
    public final void writeAudio(byte[] buffer) {
        WebSocket socket = SpeechEngineClient.SingletonHolder.instance.monitor;
        ByteString empty = ByteString.EMPTY;
        socket.send(ByteString.of(buffer));
    }

    @Override
    public final void onError(int model, String errorMessage) {
    }

    @Override
    public final void cancelRecognize() {
        WebSocket socket = SpeechEngineClient.SingletonHolder.instance.monitor;
        if (socket != null) {
            // cancel releases the connection at once and discards queued frames, whereas close in
            // stopRecognize asks for an orderly shutdown.
            socket.cancel();
        }
    }

    @Override
    public final void stopRecognize(final int code, final String message) {
        WebSocket socket = SpeechEngineClient.SingletonHolder.instance.monitor;
        if (socket != null) {
            // OkHttp throws IllegalArgumentException if the code is not a valid WebSocket close
            // code.
            socket.close(code, message);
        }
    }
}
