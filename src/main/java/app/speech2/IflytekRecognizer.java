package app.speech2;

import http.CloudRequest;

import app.asr.okhttp.IflytekWebSocketListener;
import app.asr.okhttp.SpeechEngineClient;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

import ws.SocketSession;

import bytes.ByteData;

import iflytek.auth.SignatureAuth;

import index.file.SpeechEngine;

/**
 * Speech engine that streams audio over a WebSocket held by the shared SpeechEngineClient
 * singleton rather than by this object.
 */
public final class IflytekRecognizer extends SpeechEngine {
    public String accessToken;

    public IflytekRecognizer(int appId) {
        super(appId);
    }

    @Override
    public final void startRecognize() {
        try {
            // If signing fails the exception is only printed, and the request below is built from
            // whatever accessToken already holds.
            this.accessToken = SignatureAuth.buildSignedUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MiuiA11yLogUtil.logDebugIfLoggable("MiuiIflytekSpeechEngineHelper", "startOnlineRecognize");
        SpeechEngineClient engineClient = SpeechEngineClient.SingletonHolder.instance;
        CloudRequest.Builder builder = new CloudRequest.Builder();
        builder.url(this.accessToken);
        CloudRequest request = builder.build();
        // The client is a singleton, so the most recently started recognizer becomes its callback
        // and owns its monitor socket.
        engineClient.callback = this;
        engineClient.monitor = engineClient.client.openWebSocket(request, new IflytekWebSocketListener(engineClient));
    }

    @Override
    public final void writeAudio(byte[] buffer) {
        // Assumes startRecognize has already opened the socket; unlike cancel and stop, monitor is
        // not null-checked here.
        SocketSession socket = SpeechEngineClient.SingletonHolder.instance.monitor;
        ByteData empty = ByteData.EMPTY;
        socket.send(ByteData.Factory.of(buffer));
    }

    @Override
    public final void onError(int model, String errorMessage) {
    }

    @Override
    public final void cancelRecognize() {
        SocketSession socket = SpeechEngineClient.SingletonHolder.instance.monitor;
        if (socket != null) {
            socket.cancel();
        }
    }

    @Override
    public final void stopRecognize(final int code, final String message) {
        SocketSession socket = SpeechEngineClient.SingletonHolder.instance.monitor;
        if (socket != null) {
            socket.close(code, message);
        }
    }
}
