/*
 * Runs a foreground service that feeds two-channel call audio (uplink and downlink byte arrays)
 * from a recording task into a multichannel recognizer, and relays errors, message updates and TTS
 * events to bound clients and the message controller. onCreate builds the callbacks and sets up
 * listeners. onBind then reads the languages and scene type from SiConfig, creates the recognizer
 * and the recording task with those callbacks, and returns the binder; the platform's service
 * lifecycle guarantees this order. The binder's start posts a permission check to the engine, and
 * its stop halts recording. A config listener and a global-settings observer restart or end the
 * session when a cached value changes. Recorded frames go to the engine's handler through
 * RecordDataCallback, and when TTS playback ends the recording thread is started again.
 */
package com.miui.accessibility.simultaneous.interpretation;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.text.TextUtils;

import com.miui.accessibility.common.utils.ByteShortUtils;
import com.miui.accessibility.common.utils.OneTrackUtils;
import com.miui.accessibility.common.utils.ThreadUtil;
import com.miui.accessibility.simultaneous.interpretation.bean.MessageBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import audio.AudioUtils;
import engine.EngineErrorListener;
import app.asr.engine.MultichannelRecognizer;
import app.asr.engine.TipTtsCallback;
import logging.Logger2;
import app.interpretation.MessageController;
import app.interpretation.NotificationHelper;
import audio.AudioPlayerManager;
import audio.PlaybackListener;
import recorder.AudioDataListener;
import audio2.AudioRecordTask;
import app.si.OneTrackReporter;
import app.si.SceneTypeManager;
import app.si.SiConfig;
import app.si.SiLogConfig;
import app.si.UiHelper;

public class SiRecognitionService extends Service {

    private static final String TAG = "SiRecognitionService";

    /**
     * Value of the global "status_a11y_si" setting that means the feature is off; it is also
     * returned when the setting is absent.
     */
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Created in onBind and set to null in onDestroy, so every user reads it into a local and
     * checks it for null first.
     */
    public MultichannelRecognizer engineHelper;
    /**
     * Replaced with a new task whenever the scene type changes. It depends on recordCallback,
     * which onCreate creates.
     */
    public AudioRecordTask audioRecordTask;

    public PlaybackCallback playbackCallback;
    public ServiceRef serviceRef;
    public RecordDataCallback recordCallback;
    public CtaCallback2 errorCallback;

    public SceneTypeManager sceneTypeManager;
    /**
     * Empty until onBind fills it; onMuteChanged compares the freshly read scene type against this
     * copy to detect a change.
     */
    public String sceneType = "";

    public String otherLanguage;
    public String oneselfLanguage;

    /**
     * Volatile because it is read from the recording callback's thread for debug logging, while
     * onCreate resets it on the main thread.
     */
    public volatile boolean ttsIdle = true;
    /**
     * Cleared whenever the scene type changes in onMuteChanged.
     */
    public volatile boolean resultPending = false;

    /**
     * Built with a null handler, so onChange is delivered directly on the thread that dispatches
     * the change rather than on a looper.
     */
    public final ContentObserver statusObserver = new ContentObserver(null) {
        @Override
        public final void onChange(boolean selfChange) {
            int status = Settings.Global.getInt(getContentResolver(), "status_a11y_si", DEFAULT_STATE);
            Logger2.info(TAG, "status change: " + status);
            // An unset setting also reads as 0, so it ends the session the same way: every client
            // gets the reason string and the service stops itself.
            if (status == DEFAULT_STATE) {
                notifyOnServiceError(SiRecognitionService.this, "exit_by_user_function_close");
            }
        }
    };

    /**
     * Each config callback re-reads one value and acts only when it differs from the cached copy,
     * so a repeated notification with the same value is ignored.
     */
    public final SiConfig.ConfigCallback settingsListener = new SiConfig.ConfigCallback() {
        @Override
        public final void onSceneChanged() {
            String lang = SiConfig.getInstance(getApplicationContext()).getOtherLanguage();
            // TextUtils.equals treats two nulls as equal. Recording is stopped before the
            // permission check is posted, so the recognizer restarts with the new language and not
            // mid-stream.
            if (!TextUtils.equals(lang, otherLanguage)) {
                otherLanguage = lang;
                stopRecognizing(SiRecognitionService.this);
                checkCtaAllowed(SiRecognitionService.this);
            }
        }

        @Override
        public final void onElementChanged() {
            String lang = SiConfig.getInstance(getApplicationContext()).getSelfLanguage();
            if (!TextUtils.equals(lang, oneselfLanguage)) {
                oneselfLanguage = lang;
                stopRecognizing(SiRecognitionService.this);
                checkCtaAllowed(SiRecognitionService.this);
            }
        }

        @Override
        public final void onLanguageChanged() {
            // Only re-evaluates mute mode; recording and the engine are not restarted here.
            SceneTypeManager.getInstance().checkMuteMode();
        }

        @Override
        public final void onMuteChanged() {
            String type = SiConfig.getInstance(getApplicationContext()).getSceneType();
            // The static VoIP flag is set whenever the scene type is "im_call", even if that scene
            // was already active, and nothing here clears it.
            if (TextUtils.equals(type, "im_call")) {
                SceneTypeManager.voipOpen = true;
            }
            // On a real change the old task is stopped and the player is released before a new
            // task is built for the new scene type. For example, moving away from "im_call" drops
            // the old recording task and then re-runs the permission check on the engine thread.
            if (!TextUtils.equals(type, sceneType)) {
                sceneType = type;
                resultPending = false;
                if (audioRecordTask != null) audioRecordTask.stopRecording();
                AudioPlayerManager.getInstance(serviceRef).release();
                audioRecordTask = new AudioRecordTask(recordCallback, sceneType);
                stopRecognizing(SiRecognitionService.this);
                checkCtaAllowed(SiRecognitionService.this);
            }
        }
    };

    /**
     * Posts the check to the engine's own handler, so it runs on the engine thread. It does
     * nothing before onBind or after onDestroy, when engineHelper is null.
     */
    public static void checkCtaAllowed(SiRecognitionService service) {
        Logger2.info(TAG, "checkCtaAllowed");
        MultichannelRecognizer engine = service.engineHelper;
        if (engine != null) {
            engine.getHandler().post(() -> engine.checkCtaAllowed());
        }
    }

    /**
     * Binder methods run on binder threads. Register and unregister lock the same list that
     * notifyOnServiceError locks while broadcasting, so the list never changes during a broadcast.
     */
    public final ISiRecognizeManager.Stub recognizeBinder = new ISiRecognizeManager.Stub() {

        @Override
        public final void registerCallback(ISiRecognizedResultCallback callback) {
            Logger2.info(TAG, "registerRecognizedResultCallback");
            // Failures are only printed, so a client never learns that registration failed.
            try {
                synchronized (resultCallbacks) {
                    resultCallbacks.register(callback);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public final void unregisterCallback(ISiRecognizedResultCallback callback) {
            Logger2.info(TAG, "unregisterRecognizedResultCallback");
            try {
                synchronized (resultCallbacks) {
                    resultCallbacks.unregister(callback);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public final void start() {
            // Does not start recording directly; it only posts the engine's permission check.
            checkCtaAllowed(SiRecognitionService.this);
        }

        @Override
        public final void stop() {
            stopRecognizing(SiRecognitionService.this);
        }
    };

    /**
     * Stops only the recording task; the recognizer and its sessions are left in place.
     */
    public static void stopRecognizing(SiRecognitionService service) {
        Logger2.info(TAG, "stopRecognizing");
        if (service.audioRecordTask != null) {
            service.audioRecordTask.stopRecording();
        }
    }

    /**
     * Holding the task's lock lets at most one record thread be created; if one already exists,
     * the call only logs.
     */
    public final void startRecognizing() {
        Logger2.info(TAG, "startRecognizing");
        AudioRecordTask task = audioRecordTask;
        if (task != null) {
            synchronized (task.lock) {
                if (task.recordThread == null) {
                    Logger2.debug("AudioRecordTask", "start record audio");
                    (task.recordThread = task.new AudioRecordThread()).start();
                } else {
                    Logger2.debug("AudioRecordTask", "mRecordThread already start");
                }
            }
        }
    }

    /**
     * Client callbacks held in a RemoteCallbackList, which drops entries whose binder process has
     * died.
     */
    public final RemoteCallbackList<ISiRecognizedResultCallback> resultCallbacks = new RemoteCallbackList<>();

    /**
     * Each client's exception is caught separately so the others still get the reason, and
     * stopSelf runs even if the broadcast itself throws.
     */
    public static void notifyOnServiceError(SiRecognitionService service, String reason) {
        Logger2.info(TAG, "notifyOnServiceError: " + reason);
        synchronized (service.resultCallbacks) {
            try {
                // beginBroadcast must be paired with finishBroadcast, and RemoteCallbackList
                // allows only one broadcast at a time, so the list lock is held for the whole
                // loop.
                int numClients = service.resultCallbacks.beginBroadcast();
                for (int index = 0; index < numClients; ++index) {
                    ISiRecognizedResultCallback cb = service.resultCallbacks.getBroadcastItem(index);
                    try {
                        cb.onResult(reason);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                service.resultCallbacks.finishBroadcast();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        service.stopSelf();
    }

    /**
     * Drops only partial messages that are empty; an empty final message is still delivered so
     * that the controller sees the segment end. The update itself runs later on the UI thread.
     */
    public static void notifyOnMessageUpdate(MessageBean bean) {
        if (SiLogConfig.DEBUG_LOG) {
            Logger2.info(TAG, "notifyOnMessageUpdate: " + bean);
        }
        if (bean.isEmpty() && !bean.isFinal()) {
            Logger2.info(TAG, "Abort empty part message");
            return;
        }
        MessageController controller = MessageController.getInstance();
        // The controller lock is held only while posting; onMessageUpdate runs afterwards on the
        // UI thread, outside the lock.
        synchronized (controller) {
            ThreadUtil.postOnUiThread(() -> controller.onMessageUpdate(bean));
        }
    }

    public static void notifyOnTtsError(SiRecognitionService service, int errorCode) {
        Logger2.info(TAG, "notifyOnTtsError: " + errorCode);
        // Only error codes 0 and 1 are forwarded to the controller; any other code is just logged.
        if (errorCode == 0 || errorCode == 1) {
            MessageController controller = MessageController.getInstance();
            synchronized (controller) {
                ThreadUtil.postOnUiThread(() -> controller.onTtsError(errorCode));
            }
        }
    }

    public static void notifyOnTtsStart(SiRecognitionService service, int type) {
        Logger2.info(TAG, "notifyOnTtsStart: " + type);
        // Same filter as for errors: types 0 and 1 reach the controller.
        // PlaybackCallback.onPlayStart passes 1.
        if (type == 0 || type == 1) {
            MessageController controller = MessageController.getInstance();
            synchronized (controller) {
                ThreadUtil.postOnUiThread(() -> controller.onTtsStart(type));
            }
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        Logger2.info(TAG, "onBind");
        otherLanguage = SiConfig.getInstance(getApplicationContext()).getOtherLanguage();
        oneselfLanguage = SiConfig.getInstance(getApplicationContext()).getSelfLanguage();
        this.sceneType = SiConfig.getInstance(getApplicationContext()).getSceneType();
        Logger2.info(TAG, "onBind: sceneType -- " + sceneType + "; otherLanguage -- " + otherLanguage + "; oneselfLanguage -- " + oneselfLanguage);
        engineHelper = new MultichannelRecognizer(getApplicationContext(), errorCallback);
        audioRecordTask = new AudioRecordTask(recordCallback, sceneType);
        SceneTypeManager.getInstance().checkMuteMode();
        SiLogConfig.lastPromptTime = System.currentTimeMillis();
        String type = SiConfig.getInstance(getApplicationContext()).getElementType();
        if (!TextUtils.isEmpty(type)) {
            OneTrackUtils utils = OneTrackReporter.getInstance2(getApplicationContext());
            HashMap<String, Object> map = new HashMap<>();
            map.put("element_type", type);
            map.put("app_name", SceneTypeManager.voipPackage);
            map.put("mode", sceneType);
            map.put("language", otherLanguage + "/" + oneselfLanguage);
            map.put("tip", "684.0.0.0.36049");
            utils.track("act_start", map);
        }
        return recognizeBinder;
    }

    /**
     * Posted 2000 ms after onCreate and removed in onDestroy, so the UI is not opened for a
     * service that has already been destroyed.
     */
    public final Runnable startupTask = new Runnable() {
        @Override
        public void run() {
            UiHelper.openSi(getApplicationContext());
        }
    };

    @Override
    public final void onCreate() {
        super.onCreate();
        Logger2.info(TAG, "onCreate");
        NotificationHelper.createNotificationChannel(getApplicationContext());
        try {
            // If startForeground throws, the failure is logged and setup continues, so the service
            // keeps running without foreground status.
            startForeground(9000, NotificationHelper.getNotification(getApplicationContext()));
        } catch (Exception e) {
            Logger2.error(TAG, "startForeground fail", e);
        }
        SiConfig.getInstance(getApplicationContext()).addListener(settingsListener);
        getApplication().getContentResolver().registerContentObserver(
                Settings.Global.getUriFor("status_a11y_si"), false, statusObserver);
        // These callbacks must exist before onBind, which passes errorCallback and recordCallback
        // into the recognizer and the recording task.
        playbackCallback = new PlaybackCallback(this);
        serviceRef = new ServiceRef();
        recordCallback = new RecordDataCallback(this);
        errorCallback = new CtaCallback2(this);
        SceneTypeManager manager = SceneTypeManager.getInstance();
        sceneTypeManager = manager;
        // Listen for VoIP recording state changes
        if (manager.audioManager != null) {
            Context context = manager.context;
            // The receiver, call-state listener and recording callback are registered only when
            // the manager's audio manager, context and listener are all set. onDestroy tests the
            // same conditions before unregistering, so registrations and removals match.
            if (context != null && manager.listener != null) {
                IntentFilter filter = new IntentFilter("miui.media.AUDIO_VOIP_RECORD_STATE_CHANGED_ACTION");
                filter.addAction("miui.action.SI_VOIP_RECORD_STATE_CHANGED");
                // Exported so that the VoIP recording-state broadcasts, which come from outside
                // this app, can be received.
                context.registerReceiver(manager.siConfig, filter, Context.RECEIVER_EXPORTED);
                manager.telephonyManager.listen(manager.listener, PhoneStateListener.LISTEN_CALL_STATE);
                manager.audioManager.registerAudioRecordingCallback(manager.recordingCallback, null);
            }
        }
        ThreadUtil.postDelayedOnUiThread(startupTask, 2000L);
        ttsIdle = true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Logger2.info(TAG, "onDestroy");
        // Cancels the delayed UI launch in case the service dies within 2 seconds of being
        // created.
        ThreadUtil.getUiThreadHandler().removeCallbacks(startupTask);
        SiConfig.getInstance(getApplicationContext()).removeListener(settingsListener);
        getApplication().getContentResolver().unregisterContentObserver(statusObserver);
        if (sceneTypeManager != null) {
            if (sceneTypeManager.audioManager != null) {
                Context context = sceneTypeManager.context;
                if (context != null && sceneTypeManager.listener != null) {
                    context.unregisterReceiver(sceneTypeManager.siConfig);
                    sceneTypeManager.telephonyManager.listen(sceneTypeManager.listener, PhoneStateListener.LISTEN_NONE);
                    sceneTypeManager.audioManager.unregisterAudioRecordingCallback(sceneTypeManager.recordingCallback);
                }
            }
            // Restore any mute state applied while interpreting
            SceneTypeManager manager = sceneTypeManager;
            // Mute states are undone only on devices that support muting by origin. Each flag is
            // cleared after its unmute call, so a second pass would not unmute again.
            if (!UiHelper.isMuteOriginSupported(manager.context)) {
                Logger2.warn("SceneTypeManager", "resetMuteMode: not support mute origin");
            } else {
                if (manager.muteSelf) {
                    manager.setSelfMuted(false);
                    manager.muteSelf = false;
                }
                if (manager.muteOther) {
                    manager.setOtherMuted(false);
                    manager.muteOther = false;
                }
            }
        }
        // Recording stops before the engine is released, so no new frames are posted to an engine
        // that is shutting down.
        if (audioRecordTask != null) {
            audioRecordTask.stopRecording();
            audioRecordTask = null;
        }
        MultichannelRecognizer engine = engineHelper;
        if (engine != null) {
            Logger2.info("SiEngineHelper", "release ...");
            // The release runs later on the engine thread, while the session states and ids are
            // reset at once on this thread. An empty id is what onReceiveData uses to skip
            // sending.
            engine.getHandler().post(() -> engine.releaseEngine());
            engine.uplinkSession.state = MultichannelRecognizer.SessionState.State.IDLE;
            engine.uplinkSession.sessionId = "";
            engine.downlinkSession.state = MultichannelRecognizer.SessionState.State.IDLE;
            engine.downlinkSession.sessionId = "";
            engine.errorListener = null;
            engineHelper = null;
        }
        AudioPlayerManager.getInstance(serviceRef).release();
        PlaybackCallback callback = playbackCallback;
        // Makes sure the shared TipTtsCallback exists, marks it as timed out, and then leaves the
        // static field null.
        if (TipTtsCallback.instance == null) {
            TipTtsCallback.instance = new TipTtsCallback(callback);
        }
        TipTtsCallback.instance.timedOut = true;
        TipTtsCallback.instance = null;
        UiHelper.closeSi(getApplicationContext());
        String type = SiConfig.getInstance(getApplicationContext()).getElementType();
        // The end event is sent only when an element type is set and a start time was recorded.
        // For example, a start at 1,000 ms and an end at 61,000 ms give an act_duration of 60,000.
        if (!TextUtils.isEmpty(type) && SiLogConfig.lastPromptTime > 0L) {
            OneTrackUtils utils = OneTrackReporter.getInstance2(getApplicationContext());
            long duration = System.currentTimeMillis() - SiLogConfig.lastPromptTime;
            HashMap<String, Object> map = new HashMap<>();
            map.put("element_type", type);
            map.put("app_name", SceneTypeManager.voipPackage);
            map.put("mode", this.sceneType);
            map.put("language", otherLanguage + "/" + oneselfLanguage);
            map.put("act_duration", duration);
            map.put("tip", "684.0.0.0.36050");
            utils.track("act_end", map);
        }
    }

    /**
     * Holds a weak reference to the service and is passed to AudioPlayerManager.getInstance as its
     * playback listener.
     */
    public final class ServiceRef implements PlaybackListener {

        public final WeakReference<SiRecognitionService> ref = new WeakReference<>(SiRecognitionService.this);
    }

    /**
     * Receives each pair of recorded buffers, one for the uplink channel and one for the downlink
     * channel, from the recording task.
     */
    public final class RecordDataCallback implements AudioDataListener {

        public final WeakReference<SiRecognitionService> ref;

        public RecordDataCallback(SiRecognitionService service) {
            ref = new WeakReference<>(service);
        }

        @Override
        public final void onReceiveData(byte[] uplink, byte[] downlink) {
            // Returns at once if the service has already been garbage-collected.
            if (ref == null || ref.get() == null) return;
            SiRecognitionService service = ref.get();
            boolean debug = SiLogConfig.DEBUG_LOG;
            // Debug builds convert both buffers to shorts on every frame to log the peak sample of
            // each channel; nothing is converted otherwise.
            if (debug) {
                short[] uplinkShorts = ByteShortUtils.bytesToShort(uplink);
                short uplinkVolume = AudioUtils.maxShort(uplinkShorts, uplinkShorts.length);
                short[] downlinkShorts = ByteShortUtils.bytesToShort(downlink);
                Logger2.verbose(TAG, "onReceiveData -- uplink volume: " + uplinkVolume + "; downlink volume: "
                        + AudioUtils.maxShort(downlinkShorts, downlinkShorts.length) + "; UpTtsIdle: " + ttsIdle);
            }
            MultichannelRecognizer engine = service.engineHelper;
            if (engine != null) {
                if (debug) {
                    short[] shorts = ByteShortUtils.bytesToShort(uplink);
                    short volume = AudioUtils.maxShort(shorts, shorts.length);
                    Logger2.verbose("SiEngineHelper", "postUplinkData: " + engine.uplinkSession.sessionId + " -- volume: " + (int) volume);
                }
                // Each channel is sent only while its own session has a non-empty id. Otherwise
                // that frame is dropped, so uplink can be forwarded while downlink is not.
                if (!TextUtils.isEmpty(engine.uplinkSession.sessionId)) {
                    engine.getHandler().post(() -> engine.sendUplinkData(uplink));
                }
                MultichannelRecognizer downlinkEngine = service.engineHelper;
                if (debug) {
                    short[] shorts = ByteShortUtils.bytesToShort(downlink);
                    short volume = AudioUtils.maxShort(shorts, shorts.length);
                    Logger2.verbose("SiEngineHelper", "postDownlinkData: " + downlinkEngine.downlinkSession.sessionId + " -- volume: " + (int) volume);
                }
                if (!TextUtils.isEmpty(downlinkEngine.downlinkSession.sessionId)) {
                    downlinkEngine.getHandler().post(() -> downlinkEngine.sendDownlinkData(downlink));
                }
            }
        }

        @Override
        public final void onRecordStop() {
            if (ref != null && ref.get() != null) {
                SiRecognitionService service = ref.get();
                Logger2.info(TAG, "onRecordStop");
                if (service.engineHelper != null) {
                    service.engineHelper.finishRecognition();
                    service.engineHelper.resetSession();
                }
            }
        }
    }

    /**
     * Turns any engine error message into notifyOnServiceError, which tells every client the
     * reason and stops the service.
     */
    public final class CtaCallback2 implements EngineErrorListener {

        public final WeakReference<SiRecognitionService> ref;

        public CtaCallback2(SiRecognitionService service) {
            ref = new WeakReference<>(service);
        }

        @Override
        public final void onServiceError(String msg) {
            if (ref != null && ref.get() != null) notifyOnServiceError(ref.get(), msg);
        }
    }

    /**
     * Handles TTS playback events; each method drops out if the service is gone and posts the
     * matching player work to the player's handler.
     */
    public final class PlaybackCallback {

        public final WeakReference<SiRecognitionService> ref;

        public PlaybackCallback(SiRecognitionService service) {
            ref = new WeakReference<>(service);
        }

        public final void onPlaying(byte[] audio) {
            if (ref == null || ref.get() == null) return;
            SiRecognitionService service = ref.get();
            Logger2.verbose(TAG, "onPlaying");
            AudioPlayerManager player = AudioPlayerManager.getInstance(serviceRef);
            player.getHandler().post(() -> player.postData(audio));
        }

        public final void onPlayStart() {
            if (ref == null || ref.get() == null) return;
            SiRecognitionService service = ref.get();
            Logger2.info(TAG, "onPlayStart");
            AudioPlayerManager player = AudioPlayerManager.getInstance(serviceRef);
            player.getHandler().post(() -> player.startPlaying());
            // Type 1 passes the 0-or-1 filter in notifyOnTtsStart, so the controller is told that
            // playback started.
            SiRecognitionService.notifyOnTtsStart(service, 1);
        }

        public final void onPlayEnd() {
            if (ref == null || ref.get() == null) return;
            SiRecognitionService service = ref.get();
            Logger2.info(TAG, "onPlayEnd");
            AudioPlayerManager player = AudioPlayerManager.getInstance(serviceRef);
            player.getHandler().post(() -> player.stopPlaying());
            // After TTS playback ends, recording is started again; this does nothing if a record
            // thread is already running.
            service.startRecognizing();
        }
    }
}
