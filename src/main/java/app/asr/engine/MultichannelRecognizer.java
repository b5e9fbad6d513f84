/*
 * Drives one AiCapability client for both sides of a call. A private HandlerThread runs the
 * channel starts and the per-channel error tasks in the order they are posted. startEngine starts
 * the uplink and then the downlink, and onRecognizeStart relies on that order to give the first
 * dialog id to uplinkSession and the second to downlinkSession. A reconnect of either channel
 * stops both dialogs, clears both sessions, and starts again only if the CTA check allowed it.
 */
package app.asr.engine;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.miui.accessibility.R;
import com.miui.accessibility.simultaneous.interpretation.SiRecognitionService;
import com.miui.accessibility.simultaneous.interpretation.bean.MessageBean;
import com.xiaomi.ai.vision.sdk.AiCapability;
import com.xiaomi.ai.vision.sdk.callback.ErrorCallback;
import com.xiaomi.ai.vision.sdk.callback.SpeechRecognizeCallback;
import com.xiaomi.ai.vision.sdk.model.RecognizeResult;

import accessibility.node.ActionRunnable;
import app.dispatch.RunnableDispatcher;
import app.message.ViewActionRunnable;
import app.overlay.ViewTask;
import app.si.SiConfig;
import app.support.TaskRunnable;
import engine.EngineErrorListener;
import logging.Logger2;
import ui.widget.PopupTaskRunnable;

/**
 * Recognises and translates both channels of a call through the translate SDK: the uplink (this
 * side) and the downlink (the other side), each under the dialog id the SDK hands out when its
 * channel starts. Results go to SiRecognitionService as MessageBeans; errors to the service callback.
 */
public final class MultichannelRecognizer {
    private static final String TAG = "SiEngineHelper";

    public final Context context;
    public AiCapability aiCapability;
    /**
     * Volatile because reconnect reads it; while it is false, a reconnect leaves both channels
     * stopped.
     */
    public volatile boolean ctaAllowed;
    /** The service's SiRecognitionService.CtaCallback2; errorListener is the same object. */
    public Object serviceCallback;
    public EngineErrorListener errorListener;
    public final SessionState uplinkSession = new SessionState();
    public final SessionState downlinkSession = new SessionState();
    public final SpeechResultCallback recognizeCallback = new SpeechResultCallback(this);
    public final ErrorCallback errorCallback = recognizeCallback;
    public final ErrorCallback ttsErrorCallback = new UplinkErrorCallback(this);
    public final DownlinkErrorCallback downlinkErrorCallback = new DownlinkErrorCallback(this);
    public TipTtsCallback recognizeListener;
    private HandlerThread thread;
    private Handler handler;

    public MultichannelRecognizer(Context context, EngineErrorListener errorListener) {
        this.context = context;
        this.serviceCallback = errorListener;
        this.errorListener = errorListener;
    }

    /**
     * Synchronized so that concurrent first calls create only one thread; every later call returns
     * the same handler.
     */
    public synchronized Handler getHandler() {
        if (handler == null) {
            thread = new HandlerThread(TAG);
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    /** Creates the SDK client; the CTA check then starts the engine. */
    public void prepare() {
        // A client is created only while none exists, so repeated calls reuse it. releaseEngine
        // clears it, so the next call builds a fresh one.
        if (aiCapability == null) {
            aiCapability = new AiCapability(context, null, null);
        }
    }

    public void start() {
        prepare();
        aiCapability.start();
    }

    public void checkCtaAllowed() {
        prepare();
        new PopupTaskRunnable(4, this).run();
    }

    /**
     * Starts this side's recognition (self to other language, the uplink) and then the other
     * side's (the downlink), and speaks the opening tip; recording starts when the tip has played
     * (SiRecognitionService.PlaybackCallback.onPlayEnd).
     */
    public static void startEngine(MultichannelRecognizer engine) {
        Logger2.info(TAG, "startEngine, cta: " + engine.ctaAllowed);
        engine.start();
        // The service is held weakly and may already be gone; in that case no tip callback is
        // created here.
        SiRecognitionService service = ((SiRecognitionService.CtaCallback2) engine.serviceCallback).ref.get();
        // The tip callback is process-wide and is made once, from the first live service's
        // playback callback; later engines reuse it.
        if (TipTtsCallback.instance == null && service != null) {
            TipTtsCallback.instance = new TipTtsCallback(service.playbackCallback);
        }
        engine.recognizeListener = TipTtsCallback.instance;
        SiConfig config = SiConfig.getInstance(engine.context);
        // Both starts go to the single engine thread, so the uplink (self to other language) is
        // always requested before the downlink (other to self).
        engine.getHandler().post(new RunnableDispatcher(engine, config.getSelfLanguage(), config.getOtherLanguage(), 2));
        engine.getHandler().post(new RunnableDispatcher(engine, config.getOtherLanguage(), config.getSelfLanguage(), 2));
        if (engine.recognizeListener != null) {
            // This is posted after both starts, so the tip, in the self language, is spoken only
            // once both dialogs have been requested.
            engine.getHandler().post(new StartTtsTask(engine, engine.context.getString(R.string.si_start_tip),
                    config.getSelfLanguage(), engine.recognizeListener));
        }
    }

    public void sendUplinkData(byte[] data) {
        new ActionRunnable(3, this, data).run();
    }

    public void sendDownlinkData(byte[] data) {
        try {
            if (aiCapability != null) {
                // Downlink audio is posted under the downlink dialog id. Nothing is sent once
                // releaseEngine has cleared the client.
                aiCapability.postData(data, false, downlinkSession.sessionId);
            }
        } catch (Exception e) {
            Logger2.error(TAG, "postDownlinkData: ", e);
        }
    }

    /** Stops both channels' dialogs. */
    public void finishRecognition() {
        // An empty id means the channel never started or was already stopped and reset, so no stop
        // is sent for it.
        if (!TextUtils.isEmpty(uplinkSession.sessionId)) {
            new ViewTask(3, this).run();
        }
        if (!TextUtils.isEmpty(downlinkSession.sessionId)) {
            new TaskRunnable(3, this).run();
        }
    }

    public void resetSession() {
        uplinkSession.reset();
        downlinkSession.reset();
    }

    public void reconnectUplink() {
        reconnect();
    }

    public void reconnectDownlink() {
        reconnect();
    }

    // One recognition carries both channels, so a channel reconnects by restarting the dialog.
    private void reconnect() {
        Logger2.info(TAG, "reconnect");
        finishRecognition();
        // Both sessions must be IDLE again before restarting, because onRecognizeStart gives a new
        // id to the uplink only while its state is IDLE; otherwise both new ids would land on the
        // downlink.
        resetSession();
        if (ctaAllowed) {
            startEngine(this);
        }
    }

    public void releaseEngine() {
        new ViewActionRunnable(4, this).run();
        // Cleared so that sendDownlinkData skips sending and prepare builds a new client.
        aiCapability = null;
        if (thread != null) {
            // quitSafely lets the tasks already queued finish before the thread ends.
            thread.quitSafely();
        }
    }

    /** Which side a dialog id belongs to: 1 for the downlink (the other side), else 0. */
    public int speakIdOf(String dialogId) {
        // For example, with downlinkSession.sessionId "b", dialog "b" gives 1, while "a" or an
        // empty id gives 0; unknown ids count as this side.
        return !TextUtils.isEmpty(dialogId) && dialogId.equals(downlinkSession.sessionId) ? 1 : 0;
    }

    public static final class SessionState {
        public enum State { IDLE, RECOGNIZING }

        /**
         * Volatile because SDK callbacks write these fields while other threads read them to stop
         * dialogs and to send audio.
         */
        public volatile State state = State.IDLE;
        public volatile String sessionId = "";

        void reset() {
            state = State.IDLE;
            sessionId = "";
        }
    }

    /** Recognition events and general errors of the SDK. */
    public static final class SpeechResultCallback implements SpeechRecognizeCallback, ErrorCallback {
        public final MultichannelRecognizer outer;

        SpeechResultCallback(MultichannelRecognizer outer) {
            this.outer = outer;
        }

        // The uplink starts first, so the first dialog id is this side's and the second the other's.
        @Override
        public void onRecognizeStart(String dialogId) {
            // After a reset both sessions are IDLE, so the first id fills uplinkSession. The
            // second id arrives while the uplink is RECOGNIZING and fills downlinkSession. A third
            // id while both are recognizing overwrites the downlink's id.
            SessionState session = outer.uplinkSession.state == SessionState.State.IDLE ? outer.uplinkSession : outer.downlinkSession;
            session.sessionId = dialogId;
            session.state = SessionState.State.RECOGNIZING;
        }

        @Override
        public void onRecognizeStop(String dialogId) {
            // Every session holding the stopped id is reset, so its channel can take a new id on
            // the next start.
            for (SessionState session : new SessionState[]{outer.uplinkSession, outer.downlinkSession}) {
                if (TextUtils.equals(session.sessionId, dialogId)) {
                    session.reset();
                }
            }
        }

        @Override
        public void onRecognizeResult(String dialogId, RecognizeResult result) {
            SiRecognitionService.notifyOnMessageUpdate(new MessageBean(result.getSrcStr(), result.getDestStr(), outer.speakIdOf(dialogId), result.isFinal()));
        }

        @Override
        public void onError(int code, String msg) {
            Logger2.warn(TAG, "onError: " + code + " " + msg);
            // The error is moved to the main thread before reaching ResultDispatchTask, using a
            // new Handler for each error.
            new Handler(outer.context.getMainLooper()).post(new ResultDispatchTask(this, code, msg, 0));
        }
    }

    public static final class UplinkErrorCallback implements ErrorCallback {
        public final MultichannelRecognizer outer;

        UplinkErrorCallback(MultichannelRecognizer outer) {
            this.outer = outer;
        }

        @Override
        public void onError(int code, String msg) {
            // The error is handled on the engine thread, after any start tasks already queued
            // there.
            outer.getHandler().post(new UplinkErrorTask(this, code));
        }
    }

    public static final class DownlinkErrorCallback implements ErrorCallback {
        public final MultichannelRecognizer outer;

        DownlinkErrorCallback(MultichannelRecognizer outer) {
            this.outer = outer;
        }

        @Override
        public void onError(int code, String msg) {
            outer.getHandler().post(new DownlinkErrorTask(this, code));
        }
    }
}
