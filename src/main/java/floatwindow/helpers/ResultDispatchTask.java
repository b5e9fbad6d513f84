/*
 * Wraps one of two result callbacks as a Runnable; the constructor sets mode, which tells run()
 * how to cast the three untyped fields. Mode 0 logs a final result text and, if the service has a
 * window, passes it with utterance and session id to MessageRecorder.recordNewMessage. Mode 1
 * forwards text, paths and callback to EngineInterceptor.dispatchInterception.
 */
package floatwindow.helpers;

import com.miui.accessibility.asr.component.floatwindow.FloatWindow;
import com.miui.accessibility.asr.component.floatwindow.FloatWindowService;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.xiaomi.ai.android.interceptor.EngineCallback;
import com.xiaomi.ai.android.interceptor.EngineInterceptor;
import app.db.MessageRecorder;

import java.io.Serializable;
import java.util.ArrayList;

public final class ResultDispatchTask implements Runnable {

    // source union: EngineInterceptor(mode=1) | String(mode=0)
    // payload union: ArrayList(mode=1) | String(mode=0)
    // extra union: EngineCallback(mode=1) | FloatWindowService(mode=0)
    public final Object source;
    public final String text;
    public final Serializable payload;
    public final Object extra;
    public final int mode;

    // mode=0: FloatWindowService callback (text, floatWindowService, utterance, sessionId)
    public ResultDispatchTask(String text, FloatWindowService floatWindowService, String utterance, String sessionId) {
        this.mode = 0;
        this.text = text;
        this.extra = floatWindowService;
        // Utterance goes into source and session id into payload; run() casts both back to String
        // in that order, so swapping them here would swap them in the recorded message.
        this.source = utterance;
        this.payload = sessionId;
    }

    // mode=1: EngineInterceptor callback (engineInterceptor, text, paths, engineCallback)
    public ResultDispatchTask(EngineInterceptor engineInterceptor, String text, ArrayList paths, EngineCallback engineCallback) {
        this.mode = 1;
        this.source = engineInterceptor;
        this.text = text;
        this.payload = paths;
        this.extra = engineCallback;
    }

    @Override
    public final void run() {
        // Any mode other than 0 takes the engine path.
        switch (this.mode) {
            case 0:  // FloatWindowService variant
            {
                String text = this.text;
                MiuiA11yLogUtil.d("FloatWindowService", "\tFinal result： " + text);
                FloatWindowService fws = (FloatWindowService) this.extra;
                FloatWindow floatWindow = fws.mFloatWindow;
                // With no window the result is only logged and then dropped.
                if (floatWindow != null) {
                    MessageRecorder.recordNewMessage("1", text, (String) this.source,
                            (String) this.payload, floatWindow, -1L);
                    return;
                }
                return;
            }
            default:  // EngineInterceptor variant
            {
                ArrayList paths = (ArrayList) this.payload;
                EngineCallback callback = (EngineCallback) this.extra;
                EngineInterceptor.dispatchInterception((EngineInterceptor) this.source, this.text, paths, callback);
                return;
            }
        }
    }
}
