/*
 * Wraps the SDK Engine as a SpeechEngine that sends recognition-only requests and text-to-speech
 * requests. EngineBuilder.build creates the Engine from an AivsConfig, registers capability
 * handlers (two of which call back through RecognitionEndCallback) and queues a DelayedTask on the
 * shared single-thread executor. startRecognize starts at once when engineReady is set, or else
 * polls for it on a HandlerThread through RecognizeHandler; the recognize event is then posted and
 * its id kept in dialogId. Audio, synthesis and stream-finished posts all use the same engine
 * field under this object's monitor, which cancel's EngineReleaseTask also takes before it
 * releases and clears that field.
 */
package speech.engine;

import accessibility.feedback.CompatHelper;

import index.file.SpeechEngine;

import app.message.DelayedTask;

import app.asr.capability.ConnectionCapabilityImpl;
import app.asr.capability.ErrorCapabilityImpl;
import app.asr.capability.InstructionCapabilityImpl;
import app.asr.capability.SpeechSynthesizerCapabilityImpl;
import app.asr.capability.TrackCapabilityImpl;

import app.ui.handler.WeakHandler;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.SignatureUtils;
import com.miui.accessibility.common.utils.ThreadExecutorUtils;
import com.miui.accessibility.common.utils.ThreadUtil;
import com.xiaomi.ai.android.core.Engine;
import com.xiaomi.ai.api.Execution;
import com.xiaomi.ai.api.General;
import com.xiaomi.ai.api.Settings;
import com.xiaomi.ai.api.SpeechRecognizer;
import com.xiaomi.ai.api.SpeechSynthesizer;
import com.xiaomi.ai.api.common.APIUtils;
import com.xiaomi.ai.api.common.Event;
import com.xiaomi.ai.core.AivsConfig;
import com.xiaomi.ai.log.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class XiaoaiSpeechEngine extends SpeechEngine {

    /**
     * One worker thread shared by every instance; build queues each engine's DelayedTask here, so
     * those tasks run one at a time in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Maps the vendor argument of speak to the vendor name sent in the request state; the static
     * block below fills it once with keys 0 to 3.
     */
    public static final ArrayMap<Integer, String> ttsVendorNames = new ArrayMap<>();
    /**
     * Static, so the most recent build call replaces it for every instance.
     */
    public static Context appContext;
    public Engine engine;
    public AivsConfig config;
    public EngineReleaseTask releaseTask;
    /**
     * Id of the last recognize event that was posted; stopRecognition tags RecognizeStreamFinished
     * with it so the finish goes to the same dialog.
     */
    public String dialogId;
    /**
     * Volatile because the polling HandlerThread reads it while other threads may write it.
     */
    public volatile boolean engineReady;
    /**
     * Cleared when a recognition starts; set by stopRecognition only when it receives error text.
     */
    public boolean stopped;
    /**
     * True from startRecognizeNow until the first error report, and used to keep one closed
     * connection from being reported twice.
     */
    public boolean recognizing;
    /**
     * Number of 300 ms polls made by RecognizeHandler; it is reset to 0 only when polling gives
     * up.
     */
    public int tryTime;
    /**
     * Created by startRecognize only while no poll is running; RecognizeHandler quits and clears
     * it when polling ends, whether it succeeds or gives up.
     */
    public HandlerThread bgThread;


    static {
        ttsVendorNames.put(0, "AiNiRobot");
        ttsVendorNames.put(1, "XiaoMi_M88");
        ttsVendorNames.put(2, "XiaoMi");
        ttsVendorNames.put(3, "XiaoMi_xinran");
    }


    public XiaoaiSpeechEngine(int feature) {
        super(feature);
    }


    /**
     * Builds a Recognize event whose RequestControl context disables TTS and NLP, so the request
     * asks for recognition only. It is synchronized on this, the lock startRecognizeNow already
     * holds, and that lock is reentrant. When postEvent returns false the method logs and returns
     * false without touching dialogId; otherwise the event's id becomes the new dialogId.
     */
    public final synchronized boolean postRecognizeEvent() {
        MiuiA11yLogUtil.logDebugIfLoggable("MiuiXiaoaiSpeechEngineH", "startAsrOnly");
        LinkedList<Execution.RequestControlType> disabledTypes = new LinkedList<>();
        disabledTypes.add(Execution.RequestControlType.TTS);
        disabledTypes.add(Execution.RequestControlType.NLP);
        Execution.RequestControl requestControl = new Execution.RequestControl();
        requestControl.setDisabled(disabledTypes);
        Event recognizeEvent = APIUtils.buildEvent(new SpeechRecognizer.Recognize());
        recognizeEvent.addContext(APIUtils.buildContext(requestControl));
        if(this.engine != null && !this.engine.postEvent(recognizeEvent)) {
            MiuiA11yLogUtil.e("MiuiXiaoaiSpeechEngineH", "startAsrTtsNlp: postEvent failed");
            return false;
        } else {
            this.dialogId = recognizeEvent.getId();
            return true;
        }
    }


    @Override
    public final void startRecognize() {
        MiuiA11yLogUtil.logDebugIfLoggable("MiuiXiaoaiSpeechEngineH", "startOnlineRecognize");
        // When the engine is ready, recognition starts on the calling thread. Otherwise one
        // polling thread is started; if bgThread is already set, a poll is in progress and will
        // start recognition itself, so this call adds nothing.
        if(this.engineReady) {
            this.startRecognizeNow();
        }else{
            if (this.bgThread == null) {
                this.bgThread = new HandlerThread("bgHandlerThread");
                this.bgThread.start();
                RecognizeHandler bgHandler = new RecognizeHandler(this.bgThread.getLooper(), this);
                // Message 1 is the only one RecognizeHandler acts on; this first check runs at
                // once and later checks follow every 300 ms.
                bgHandler.sendEmptyMessage(1);
            }
        }
    }


    public final void startRecognizeNow() {
        // These flags are set before the lock is taken, so they change even when engine is null
        // and nothing gets posted.
        this.stopped = false;
        this.recognizing = true;
        MiuiA11yLogUtil.logDebugIfLoggable("MiuiXiaoaiSpeechEngineH", "realStartRecognize");
        synchronized (this){
            if (this.engine != null) {
                // The interrupt comes first, so any earlier request is interrupted before the new
                // recognize event is posted.
                this.engine.interrupt();
                if (this.postRecognizeEvent()) {
                    MiuiA11yLogUtil.logDebugIfLoggable("MiuiXiaoaiSpeechEngineH", "Xiaoai connect success");
                    // Both connect-success reports are sent only when the post succeeded.
                    this.reportAsrEvent("asr_connect_success", "connect_success", "", "", null);
                    this.reportAsrEvent("asr_socket_handshake_success", "connect_success", "", "", null);
                }
            }
        }
    }


    @Override
    public final void sendAudio(byte[] buffer) {
        // The lock stops EngineReleaseTask from releasing and nulling engine between the null
        // check and postData; the whole buffer is sent from offset 0.
        synchronized (this) {
            if (this.engine != null) {
                this.engine.postData(buffer, 0, buffer.length, false);
            }
        }
    }


    @Override
    public final void speak(int vendor, String content) {
        ArrayList<com.xiaomi.ai.api.common.Context> contexts = new ArrayList<>();
        General.RequestState requestState = new General.RequestState();
        // ArrayMap.get returns null for a vendor outside 0 to 3, and that null is set as it is.
        requestState.setTtsVendor(ttsVendorNames.get(vendor));
        requestState.setSpeaker("xxxx");
        contexts.add(APIUtils.buildContext(requestState));
        // The event is built outside the lock, because only the null check and the post need it;
        // the result of the post is ignored.
        Event synthesizeEvent = APIUtils.buildEvent(new SpeechSynthesizer.Synthesize(content), contexts);
        synchronized (this) {
            if (this.engine != null) {
                this.engine.postEvent(synthesizeEvent);
            }
        }

    }


    /**
     * Steps run in this order: post RecognizeStreamFinished for dialogId unless reason is 40010002
     * or 40010007; stop if errStr is empty; otherwise set stopped and, unless reason is 111,
     * report the error once and increment CompatHelper.densityTimestamp. Example: cancel passes -1
     * with empty text and only the finish event is sent. onClose(5, "eof") sends it, sets stopped,
     * reports 5 while recognizing is true and increments the counter. A second identical close
     * reports nothing but still increments the counter.
     */
    public final synchronized void stopRecognition(int reason, String errStr) {
        if (MiuiA11yLogUtil.isLoggable("MiuiXiaoaiSpeechEngineH", android.util.Log.DEBUG)) {
            MiuiA11yLogUtil.w("MiuiXiaoaiSpeechEngineH", "stopAudioInput reason:" + errStr + " dialogId=> "+ this.dialogId);
        }

        if (this.engine != null) {
            if (reason != 40010002 && reason != 40010007) {
                Event finishedEvent = APIUtils.buildEvent(new SpeechRecognizer.RecognizeStreamFinished(), null, this.dialogId);
                // The post is wrapped so that an exception from the SDK is only logged and the
                // state updates below still run.
                try {
                    if (this.engine != null) {
                        this.engine.postEvent(finishedEvent);
                    }
                } catch (Throwable e) {
                    MiuiA11yLogUtil.w("MiuiXiaoaiSpeechEngineH", e.toString());
                }
            }
        }

        if(TextUtils.isEmpty(errStr)) return;
        this.stopped = true;
        if(reason == 111) return;
        if (this.recognizing) {
            this.recognizing = false;
            this.reportError(reason, "asr_socket_on_closed", errStr);
        }
        ++CompatHelper.densityTimestamp;
    }


    @Override
    public final void onClose(int reason, String errStr) {
        // Logs at error level, then leaves all state handling to stopRecognition with the same
        // code and text.
        MiuiA11yLogUtil.e("MiuiXiaoaiSpeechEngineH", "engine close code:" + reason + " reason:" + errStr);
        this.stopRecognition(reason, errStr);
    }


    @Override
    public final void cancel() {
        if (MiuiA11yLogUtil.isLoggable("MiuiXiaoaiSpeechEngineH", android.util.Log.DEBUG)) {
            MiuiA11yLogUtil.w("MiuiXiaoaiSpeechEngineH", "cancel");
        }

        // The stream is finished before the release is queued, and empty error text leaves stopped
        // and recognizing unchanged. The release runs later on a background thread; after that
        // engine is null and the null checks in this class turn later engine calls into no-ops.
        this.stopRecognition(-1, "");
        ThreadExecutorUtils.postOnBackgroundThread(this.releaseTask);
    }


    public static final class
    RecognizeHandler extends WeakHandler {


        public RecognizeHandler(Looper looper, Object ref) {
            super(looper, ref);
        }


        // Polls until the engine is ready, giving up after a number of retries
        @Override
        public final void dispatchMessage(Message message, Object ref) {
            XiaoaiSpeechEngine engine = (XiaoaiSpeechEngine) ref;
            if(message.what == 1) {
                if (!engine.engineReady) {
                    if (engine.tryTime > 12) {
                        engine.tryTime = 0;
                        engine.reportError(4006, "asr_socket_on_closed", "");
                        if (engine.bgThread != null) {
                            engine.bgThread.quit();
                            engine.bgThread = null;
                        }
                    } else {
                        // Worked count: across 13 delayed retries spaced 300 ms apart (about 3.9
                        // s), tryTime rises from 0 to 13. The message that then finds 13 > 12
                        // resets it, reports 4006 and ends the thread.
                        this.sendEmptyMessageDelayed(1, 300L);
                        ++engine.tryTime;
                        MiuiA11yLogUtil.logDebugIfLoggable("MiuiXiaoaiSpeechEngineH", "Xiaoai start mTryTime:" + engine.tryTime);
                    }
                } else {
                    // Recognition starts on the UI thread, not on this handler thread, which is
                    // quit right afterwards so that a later startRecognize can create a new one.
                    ThreadUtil.postOnUiThread(new StartRecognizeTask(engine));
                    if (engine.bgThread != null) {
                        engine.bgThread.quit();
                        engine.bgThread = null;
                    }
                }
            }
        }
    }

    public static final class
    EngineReleaseTask implements Runnable {
        /**
         * Weak so that the queued task does not keep the speech engine reachable; a collected or
         * never-set reference turns run into a no-op.
         */
        public WeakReference<XiaoaiSpeechEngine> engineRef;

        @Override
        public final void run() {
            if (this.engineRef == null) return;
            XiaoaiSpeechEngine engine = this.engineRef.get();
            if (engine == null) return;
            // Takes the same monitor as the synchronized engine uses in this class, so release
            // never overlaps a post or interrupt made there.
            synchronized (engine) {
                if (engine.engine != null) {
                    engine.engine.release();
                    engine.engine = null;
                }
            }
        }
    }

    public static final class
    EngineBuilder {

        /**
         * Every field must be set before build; appContext becomes the shared static context and
         * also feeds the test-signature check.
         */
        public Context appContext;
        public String clientId;
        public String apiKey;
        public String testApiKey;
        public String signSecret;
        public int env;


        /**
         * Wires the engine in a fixed order: release task and callbacks, then config,
         * Engine.create, capabilities, and finally the queued DelayedTask. engineReady is left
         * false here.
         */
        public final XiaoaiSpeechEngine build() {
            XiaoaiSpeechEngine xiaoaiSpeechEngine = new XiaoaiSpeechEngine(1);
            xiaoaiSpeechEngine.engineReady = false;
            EngineReleaseTask releaseTask = new EngineReleaseTask();
            releaseTask.engineRef = new WeakReference<>(xiaoaiSpeechEngine);
            xiaoaiSpeechEngine.releaseTask = releaseTask;
            RecognitionEndCallback endCallback = new RecognitionEndCallback(xiaoaiSpeechEngine);
            EngineHolder engineHolder = new EngineHolder(xiaoaiSpeechEngine);
            XiaoaiSpeechEngine.appContext = this.appContext;
            String clientId = this.clientId;
            String mApiKey = this.apiKey;
            String mTestApiKey = this.testApiKey;
            String signSecret = this.signSecret;
            int mEnv = this.env;
            new HashSet<>();
            if (MiuiA11yLogUtil.isLoggable("MiuiXiaoaiSpeechEngineH", 3))
                MiuiA11yLogUtil.d("MiuiXiaoaiSpeechEngineH", "init");


            Logger.setLogLevel(2);
            xiaoaiSpeechEngine.config = new AivsConfig();
            xiaoaiSpeechEngine.config.putInt("aivs.env", 0);
            xiaoaiSpeechEngine.config.putInt("asr.vad_type", 1);
            xiaoaiSpeechEngine.config.putInt("asr.recv_timeout", 300);
            xiaoaiSpeechEngine.config.putInt("asr.max_audio_seconds", 60);
            xiaoaiSpeechEngine.config.putString("asr.codec", "OPUS");
            xiaoaiSpeechEngine.config.putInt("connection.keep_alive_type", 1);
            xiaoaiSpeechEngine.config.putString("auth.client_id", clientId);
            // The test api key is used when the app context has the platform test signature;
            // otherwise the normal key is used.
            xiaoaiSpeechEngine.config.putString("auth.anonymous.api_key", SignatureUtils.isPlatformTestSignature(XiaoaiSpeechEngine.appContext) ? mTestApiKey : mApiKey);
            xiaoaiSpeechEngine.config.putString("auth.anonymous.sign_secret", signSecret);
            Settings.ClientInfo clientInfo = new Settings.ClientInfo().setCapabilitiesVersion(8119210702L);

            try {
                // On failure the returned object has a null engine, no capabilities and no queued
                // task. Its engine calls do nothing, and startRecognize polls while engineReady
                // stays false and then reports 4006.
                xiaoaiSpeechEngine.engine = Engine.create(XiaoaiSpeechEngine.appContext.getApplicationContext(), xiaoaiSpeechEngine.config, clientInfo, mEnv);
            } catch (Exception exception) {
                MiuiA11yLogUtil.e("MiuiXiaoaiSpeechEngineH", "Engine create fail", exception);
                exception.printStackTrace();
                return xiaoaiSpeechEngine;
            }

            // The instruction and error capabilities share one RecognitionEndCallback; the track
            // capability gets the speech engine and the synthesizer capability gets an
            // EngineHolder.
            InstructionCapabilityImpl instructionCapability = new InstructionCapabilityImpl();
            instructionCapability.callback = endCallback;
            xiaoaiSpeechEngine.engine.registerCapability(instructionCapability);
            xiaoaiSpeechEngine.engine.registerCapability(new ConnectionCapabilityImpl());
            ErrorCapabilityImpl errorCapability = new ErrorCapabilityImpl();
            errorCapability.callback = endCallback;
            xiaoaiSpeechEngine.engine.registerCapability(errorCapability);
            TrackCapabilityImpl trackCapability = new TrackCapabilityImpl(xiaoaiSpeechEngine.engine);
            trackCapability.speechEngine = xiaoaiSpeechEngine;
            xiaoaiSpeechEngine.engine.registerCapability(trackCapability);
            SpeechSynthesizerCapabilityImpl synthesizerCapability = new SpeechSynthesizerCapabilityImpl();
            synthesizerCapability.callback = engineHolder;
            xiaoaiSpeechEngine.engine.registerCapability(synthesizerCapability);
            MiuiA11yLogUtil.d("MiuiXiaoaiSpeechEngineH", "startXiaoaiEngineInBackground");
            // Queued last, after every capability is registered, so the task sees a fully wired
            // engine; the single-thread executor runs it after any earlier engine's task.
            executor.execute(new DelayedTask(2, xiaoaiSpeechEngine));
            return xiaoaiSpeechEngine;
        }
    }
}
