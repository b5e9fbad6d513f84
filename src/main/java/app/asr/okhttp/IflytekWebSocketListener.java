/*
 * Receives WebSocket events for a streaming speech-recognition session and turns them into events
 * and errors on the recognizer held by the shared client. Each callback posts its work to the UI
 * thread and reads the owner's callback only when that work runs, so nothing is reported while
 * that field is null. Text messages with a seg_id are parsed by a shared result parser and
 * reported as recognition results; other messages are sorted by their action field. Close, closing
 * and failure each report an error and bump a shared static counter, while open reports a connect
 * success.
 */
package app.asr.okhttp;

import accessibility.feedback.CompatHelper;

import iflytek.auth.ResultParser;

import index.file.SpeechEngine;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.ThreadUtil;

import java.io.EOFException;

public final class IflytekWebSocketListener extends WebSocketListener {
    /**
     * Source of the callback that events are forwarded to; it is read afresh inside each posted
     * task rather than cached here.
     */
    public final SpeechEngineClient owner;

    public IflytekWebSocketListener(SpeechEngineClient speechEngineClient) {
        this.owner = speechEngineClient;
    }

    @Override
    public final void onMessage(WebSocket socketConnection, final String text) {
        super.onMessage(socketConnection, text);
        // OkHttp calls listeners on a network thread; posting moves parsing and callback delivery
        // onto the UI thread, with the text captured through the final parameter.
        ThreadUtil.postOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                // Read when the task runs, not when the message arrived, so a callback cleared in
                // between makes the message drop silently.
                SpeechEngine speechEngine = IflytekWebSocketListener.this.owner.callback;
                if (speechEngine != null) {
                    if (MiuiA11yLogUtil.isLoggable("MiuiIflytekSpeechEngineHelper", 2)) {
                        MiuiA11yLogUtil.v("MiuiIflytekSpeechEngineHelper", "onMessage:" + text);
                    }
                    try {
                        // Text that is not a JSON object throws here and is only logged by the
                        // catch at the end.
                        JsonObject asJsonObject = JsonParser.parseString(text).getAsJsonObject();
                        // A seg_id field marks a recognition result; the action field is not
                        // looked at for these messages.
                        if (asJsonObject.getAsJsonPrimitive("seg_id") != null) {
                            // The parser is one shared instance whose result, begin time and type
                            // fields hold the output of the latest parseResponse call, so they are
                            // read straight after it.
                            ResultParser resultParser = ResultParser.InstanceHolder.instance;
                            resultParser.parseResponse(text);
                            String parseResult = resultParser.mResult;
                            String beginTime = resultParser.mBeginTime;
                            String type = resultParser.mType;
                            // drop a leading punctuation mark from the recognized text
                            if (!TextUtils.isEmpty(parseResult)) {
                                char charAt = parseResult.charAt(0);
                                // Only the first character is checked, so "?,hi" becomes ",hi".
                                // ASCII and full-width forms of the common marks are both matched.
                                if (charAt == '!' || charAt == '"' || charAt == '(' || charAt == ')' || charAt == ','
                                        || charAt == '.' || charAt == '?' || charAt == '\u3002' || charAt == '\uff01'
                                        || charAt == '\uff0c' || charAt == '\uff1f' || charAt == ':' || charAt == ';') {
                                    if (MiuiA11yLogUtil.isLoggable("ParseUtil", 3)) {
                                        MiuiA11yLogUtil.d("ParseUtil", "\tOrigin message: " + parseResult
                                                + "\nAfter remove message\uff1a " + parseResult.substring(1));
                                    }
                                    parseResult = parseResult.substring(1);
                                }
                            }
                            if (MiuiA11yLogUtil.isLoggable("MiuiIflytekSpeechEngineHelper", 3)) {
                                MiuiA11yLogUtil.d("MiuiIflytekSpeechEngineHelper", "result:" + parseResult + " bg:" + beginTime + " type:" + type);
                            }
                            // Result events carry the parsed begin time and type as extra
                            // arguments; the return skips the action handling below.
                            speechEngine.reportAsrEvent("asr_result", parseResult, beginTime, type, null);
                            return;
                        }
                        // Without seg_id the message is classified by its action string; a missing
                        // action falls through every check to the final Others log.
                        JsonPrimitive asJsonPrimitive = asJsonObject.getAsJsonPrimitive("action");
                        // Only a started action reaches the callback, as a handshake success;
                        // result, error and any other actions are only logged.
                        if (asJsonPrimitive != null && "started".equals(asJsonPrimitive.getAsString())) {
                            speechEngine.reportAsrEvent("asr_socket_handshake_success", "Handshake success", "", "", null);
                            if (MiuiA11yLogUtil.isLoggable("MiuiIflytekSpeechEngineHelper", 3)) {
                                // If a started message has no sessionId while debug logging is on,
                                // this throws and the catch logs it, after the handshake event was
                                // already sent.
                                MiuiA11yLogUtil.d("MiuiIflytekSpeechEngineHelper", "Connect success\uFF01 sessionId: " + asJsonObject.getAsJsonPrimitive("sessionId").getAsString());
                            }
                        } else {
                            if (asJsonPrimitive != null && "result".equals(asJsonPrimitive.getAsString())) {
                                MiuiA11yLogUtil.e("MiuiIflytekSpeechEngineHelper", asJsonObject.toString());
                            } else if (asJsonPrimitive != null && "error".equals(asJsonPrimitive.getAsString())) {
                                MiuiA11yLogUtil.e("MiuiIflytekSpeechEngineHelper", "Error: " + text);
                            } else {
                                MiuiA11yLogUtil.e("MiuiIflytekSpeechEngineHelper", "Others: " + text);
                            }
                        }
                    } catch (Exception e) {
                        // Covers malformed JSON and unexpected field types; the message is dropped
                        // with no callback event.
                        MiuiA11yLogUtil.e("onMessage Exception: " + e + " message: " + text);
                    }
                }
            }
        });
    }

    @Override
    public final void onClosed(WebSocket socketConnection, final int code, final String reason) {
        super.onClosed(socketConnection, code, reason);
        ThreadUtil.postOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                SpeechEngine speechEngine = IflytekWebSocketListener.this.owner.callback;
                if (speechEngine != null) {
                    MiuiA11yLogUtil.e("MiuiIflytekSpeechEngineHelper", "Connect closed, reason:" + reason);
                    // The close code and reason are reported as an error for every close,
                    // including a normal one.
                    speechEngine.reportError(code, "asr_socket_on_closed", reason);
                    // The same counter is incremented on close, closing and failure, and only when
                    // a callback is set.
                    CompatHelper.densityTimestamp += 1;
                }
            }
        });
    }

    @Override
    public final void onClosing(WebSocket socketConnection, final int code, final String reason) {
        super.onClosing(socketConnection, code, reason);
        ThreadUtil.postOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                SpeechEngine speechEngine = IflytekWebSocketListener.this.owner.callback;
                if (speechEngine != null) {
                    MiuiA11yLogUtil.e("MiuiIflytekSpeechEngineHelper", "Connect closing code:" + code + " reason" + reason);
                    CompatHelper.densityTimestamp = CompatHelper.densityTimestamp + 1;
                    // 1000 is the WebSocket normal-closure code; here it only adds a log line, and
                    // the error below is reported for every code.
                    if (code == 1000) {
                        MiuiA11yLogUtil.e("MiuiIflytekSpeechEngineHelper", "Connect closing by iflytek server reason" + reason);
                    }
                    speechEngine.reportError(code, "asr_socket_on_closing", reason);
                }
            }
        });
    }

    @Override
    public final void onFailure(WebSocket socketConnection, final Throwable th, final Response cloudData) {
        super.onFailure(socketConnection, th, cloudData);
        ThreadUtil.postOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                SpeechEngine speechEngine = IflytekWebSocketListener.this.owner.callback;
                if (speechEngine != null) {
                    // Builds one message from whichever of the throwable and the HTTP response are
                    // present; with neither, the reported text is empty.
                    StringBuilder sb = new StringBuilder();
                    if (th != null) {
                        sb.append("\tConnect Failure\uFF1A");
                        sb.append(th.getMessage());
                        sb.append("\t");
                        sb.append(th.toString());
                    }
                    if (cloudData != null) {
                        sb.append("\tresponse:");
                        sb.append(cloudData.message());
                    }
                    // An EOFException only gets an extra log line; otherwise it is handled like
                    // any other failure.
                    if (th instanceof EOFException) {

                        MiuiA11yLogUtil.e("MiuiIflytekSpeechEngineHelper", "Connect closing by catch EOFException");
                    }
                    MiuiA11yLogUtil.e("MiuiIflytekSpeechEngineHelper", sb.toString());
                    // A failure has no close code, so -1 is passed in its place.
                    speechEngine.reportError(-1, "asr_socket_on_failure", sb.toString());
                    CompatHelper.densityTimestamp += 1;
                }
            }
        });
    }

    @Override
    public final void onOpen(WebSocket socketConnection, Response cloudData) {
        super.onOpen(socketConnection, cloudData);
        ThreadUtil.postOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                SpeechEngine speechEngine = IflytekWebSocketListener.this.owner.callback;
                if (speechEngine != null) {
                    if (MiuiA11yLogUtil.isLoggable("MiuiIflytekSpeechEngineHelper", 3)) {
                        MiuiA11yLogUtil.d("MiuiIflytekSpeechEngineHelper", "Connect success");
                    }
                    // Open reports the connect success; the handshake event comes later, from a
                    // started message in onMessage.
                    speechEngine.reportAsrEvent("asr_connect_success", "connect_success", "", "", null);
                }
            }
        });
    }
}
