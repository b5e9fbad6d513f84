/*
 * Runs an Android bound service that captures audio, streams it into a speech engine and relays
 * results, volume, engine state, network state and record state to remote listeners held in a
 * RemoteCallbackList. onBind creates the engine from the stored engine type and registers this
 * service as its listener. When the engine reports asr_connect_success, onMessage builds an
 * AudioSourceManager and runs it on an "audioRecordSource" thread, whose onData calls feed bytes
 * back to the engine. Clients drive start, pause, resume, stop, source and engine changes through
 * RecognizeManagerStub. VoIP broadcasts and recording-config callbacks switch to source 2 during
 * calls and back to the stored setting afterwards.
 */
package com.miui.accessibility.asr.component.recognize;

import audio.ScrollActionFilter;

import audiodata.AudioDataListener;

import audio3.AudioSourceManager;

import app.speech.RecognizeManager;

import app.speech.RecognizedResultListener;

import cloud.obverel.EngineCloudConfigHelper;

import index.file.SpeechEngine;

import floatwindow.helpers.ScreenUtils;

import app.message.ViewActionRunnable;

import app.recognize.RecognizeDataHelper;

import app.speech2.IflytekRecognizer;

import speech.engine.XiaoaiSpeechEngine;

import ui.widget.MultiTaskRunnable;

import listener.EngineRecordListener;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.provider.MiuiSettings;
import android.text.TextUtils;

import com.miui.accessibility.R;
import com.miui.accessibility.asr.component.datamodel.NotificationController;
import com.miui.accessibility.asr.component.setttings.SettingsStore;
import com.miui.accessibility.asr.component.voip.VoipReceiver;
import com.miui.accessibility.common.utils.ByteShortUtils;
import com.miui.accessibility.common.utils.DeviceUtils;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.NetworkConnectHelper;
import com.miui.accessibility.common.utils.ReflectUtil;
import com.miui.accessibility.common.utils.SharedPreferencesUtils;
import com.miui.accessibility.common.utils.ThreadUtil;

import com.xiaomi.ai.vision.sdk.ActionRunnable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as audio data listener, engine listener, network listener and settings listener at once, so
 * each of those collaborators calls back into the shared fields below from its own thread.
 */
public class SpeechRecognitionService extends Service
        implements AudioDataListener,
                EngineRecordListener,
                NetworkConnectHelper.NetworkConnectListener,
                SettingsStore.SettingsLoadListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * 0 after onNetworkConnected, 1 after onNetworkDisConnected; volatile so a write from one
     * callback thread is visible to readers on other threads.
     */
    public volatile int networkState;
    /**
     * Package taken from the "pkg" extra of a VoIP start broadcast; RecordingConfigCallback checks
     * whether this package is still among the active recording clients.
     */
    public String activePlayerPkgName;
    /**
     * True once the recording notification has been posted; showRecordingPausedNotification and
     * onDestroy clear it, so the recording notification is posted again only after a pause.
     */
    public boolean notificationShown;
    /**
     * Registered with AudioManager only when the device supports VoIP recording, and unregistered
     * in onDestroy.
     */
    public final RecordingConfigCallback recordingCallback;
    public AudioManager audioManager;
    public VoipStateReceiver voipReceiver;
    public final RecognizeManagerStub binder;
    /**
     * Current capture manager; replaced on each connect success and each hot source switch, and
     * kept (only stopped) by stopRecording.
     */
    public AudioSourceManager audioSourceManager;
    public NetworkConnectHelper networkConnectHelper;
    /**
     * Posted with a delay after a hot source switch to start a new record thread on the
     * replacement manager.
     */
    public final StartRecordingTask startRecordingTask = new StartRecordingTask();
    /**
     * Every broadcast below holds this list's monitor, because RemoteCallbackList allows only one
     * beginBroadcast/finishBroadcast pair at a time.
     */
    public final RemoteCallbackList<RecognizedResultListener> callbacks;
    public final CloudDataObserver cloudDataObserver;
    /**
     * Either "asr_engine_state_connected" or "asr_engine_state_disconnected", and null until the
     * first handshake; start() and release() reconnect only when it is not "connected".
     */
    public String engineState;
    public int ttsVendorType;
    /**
     * Source id in use; changeAudioSource returns early when asked for this same value.
     */
    public int audioSource;
    /**
     * Type 2 selects the Xiaoai engine and any other value the Iflytek recognizer; type 1 reads
     * 4096-byte buffers, every other type 1280.
     */
    public int engineType;
    public SpeechEngine speechEngine;
    /**
     * Non-null while a record loop has been started; onMessage checks it to avoid starting a
     * second thread, and onStopRecord clears it.
     */
    public Thread audioRecordThread = null;

    /**
     * Creates the final collaborators; the observer's Handler binds to the looper of the thread
     * constructing the service, so onChange is delivered there.
     */
    public SpeechRecognitionService() {
        this.recordingCallback = new RecordingConfigCallback();
        this.binder = new RecognizeManagerStub();
        this.callbacks = new RemoteCallbackList();
        this.cloudDataObserver = new CloudDataObserver(new Handler());
    }

    /**
     * With forceRerecord, or with no manager yet, recording stops and the engine is closed with
     * 4001, so capture restarts only through the next asr_connect_success in onMessage. Otherwise
     * the switch is hot: the old manager is detached and asked to leave its loop, a new one is
     * fetched for the source, and a record thread is restarted after one second.
     */
    public final void changeAudioSource(int audioSource, boolean forceRerecord) {
        if (audioSource == this.audioSource) {
            return;
        }

        MiuiA11yLogUtil.d(
                "SpeechRecognitionServic", "changeAudioSource audioSource:" + audioSource);
        this.audioSource = audioSource;
        // Buffer size follows the engine: engineType 1 gives 4096 bytes, 2 gives 1280.
        int readBuffer = engineType == 1 ? 4096 : 1280;
        AudioSourceManager.changeAudioSource(this, audioSource, readBuffer, forceRerecord);

        if (forceRerecord || audioSourceManager == null) {
            stopRecording();
            if (speechEngine != null) {
                speechEngine.close(
                        4001,
                        "asr_socket_closed_by_change_audio_source");
            }
            return;
        }

        // Detaching first keeps this service off the old manager's listener list before that
        // manager is told to stop.
        audioSourceManager.removeListener(this);
        AudioSourceManager audioSourceManager = this.audioSourceManager;
        MiuiA11yLogUtil.logDebugIfLoggable("DefaultAudioSourceManager", "force break record Loop..");
        // Sets the flag on the old instance; the local is then rebound to the replacement, so the
        // field and the new listener both point at the new manager.
        audioSourceManager.stopRequested = true;

        audioSourceManager =
                AudioSourceManager.getInstance(this, this.audioSource, readBuffer);
        this.audioSourceManager = audioSourceManager;
        audioSourceManager.addListener(this);

        // Restart the record thread once the old loop has had time to stop.
        ThreadUtil.getUiThreadHandler().removeCallbacks(this.startRecordingTask);
        // Removing any pending task first means rapid successive switches schedule only one
        // restart, 1000 ms after the last switch.
        ThreadUtil.postDelayedOnUiThread(this.startRecordingTask, 1000L);
    }

    @Override
    public void onData(Object object) {
        // The buffer is read as 16-bit samples and the peak is taken as the volume. max starts at
        // 0, so only positive samples raise it: samples {-300, 120, 45} give 120, and an empty
        // buffer gives 0.
        byte[] bytes = (byte[]) object;
        short[] shorts = ByteShortUtils.bytesToShort(bytes);
        int length = shorts.length;
        int max = 0;
        for (int i = 0; i < length; i++) {
            short s = shorts[i];
            if (s > max) {
                max = s;
            }
        }
        if (MiuiA11yLogUtil.isLoggable("SpeechRecognitionServic", 2)) {
            MiuiA11yLogUtil.v("SpeechRecognitionServic", "volume:" + max + " mAudioSource" + audioSource);
        }

        double volume = max;
        // Each listener call has its own catch so one failing client does not stop delivery to the
        // rest; the outer catch covers beginBroadcast itself failing.
        synchronized (this.callbacks) {
            try {
                int count = this.callbacks.beginBroadcast();
                for (int i = 0; i < count; ++i) {
                    try {
                        this.callbacks.getBroadcastItem(i).onVolumeChanged(volume);
                    } catch (Exception e) {
                        MiuiA11yLogUtil.e("SpeechRecognitionServic", "Can not call notifyOnVolumeChange.", e);
                    }
                }
                this.callbacks.finishBroadcast();
            } catch (Exception e) {
                MiuiA11yLogUtil.e("SpeechRecognitionServic", "Can not call notifyOnVolumeChange.", e);
            }
        }
        // The field is read once into a local, so a concurrent engine swap between the null check
        // and writeAudio cannot cause a null dereference here.
        SpeechEngine engine = speechEngine;
        if (engine != null) {
            engine.writeAudio(bytes);
        }
    }

    public final void onPrepareRecord() {}

    @Override
    public void onError(String errorDomain, int errorCode, String errorDescription) {
        MiuiA11yLogUtil.e(
                "SpeechRecognitionServic",
                "onError errorDomain:" + errorDomain + " errorCode: " + errorCode + " errorDescription: " + errorDescription);
        try {
            // Wrapped so a failure here cannot skip the socket-state handling below.
            RecognizeDataHelper.getInstance(this).finishRecognize(true);
        } catch (Exception e) {
            MiuiA11yLogUtil.e("SpeechRecognitionServic", "onError:" + e.getMessage());
        }

        if ("asr_socket_on_closing".equals(errorDomain)
                || "asr_socket_on_failure".equals(errorDomain)
                || "asr_socket_on_closed".equals(errorDomain)) {
            engineState = "asr_engine_state_disconnected";
            stopRecording();
            notifyOnEngineStateChanged(engineState);
            if (((errorCode < 4001) || (errorCode > 4004))
                    && (errorCode != 1000)
                    && (speechEngine != null)) {
                ThreadUtil.postOnUiThread(
                        new ActionRunnable(1, this));
            }
        }
    }

    /**
     * Event names are first mapped to small codes, then dispatched; only codes 0, 1 and 2 act, so
     * the two waiting events and unknown names (65535) only produce the debug log.
     */
    @Override
    public void onMessage(
            String eventName,
            String result,
            String errorFrom,
            String originalSentence,
            String suggestWords) {
        char c;
        MiuiA11yLogUtil.logDebugIfLoggable("SpeechRecognitionServic", "\teventName: " + eventName);
        switch (eventName) {
            case "asr_connect_success":
                c = 0;
                break;
            case "asr_result":
                c = 1;
                break;
            case "asr_socket_handshake_success":
                c = 2;
                break;
            case "asr_socket_handshake_waiting":
                c = 3;
                break;
            case "asr_socket_closed_waiting":
                c = 4;
                break;

            default:
                c = 65535;
                break;
        }

        switch (c) {
            case 0:
                // The source is reread from settings on every connect, so a source chosen earlier
                // via changeAudioSource is not kept across reconnects; during a VoIP call on a
                // supporting device source 2 overrides it.
                audioSource = SettingsStore.getAudioSource();
                int readBuffer = engineType == 1 ? 4096 : 1280;
                int audioSource = this.audioSource;
                if (VoipReceiver.inCall && DeviceUtils.supportVoipRecord()) {
                    audioSource = 2;
                }
                this.audioSource = audioSource;
                AudioSourceManager audioSourceManager =
                        AudioSourceManager.getInstance(this, audioSource, readBuffer);
                this.audioSourceManager = audioSourceManager;
                // Only when no record thread exists does this register as listener, apply the
                // force-use setting and start a thread; a reconnect while the thread runs just
                // replaces the manager field.
                if (audioRecordThread == null) {
                    audioSourceManager.addListener(this);
                    MiuiA11yLogUtil.logDebugIfLoggable(
                            "SpeechRecognitionServic",
                            "onMessage mIsForceSpeaker:" + SettingsStore.getInnerRecordForceSpeaker());
                    // Setting value 1 turns forced use on in both the preference and
                    // ScrollActionFilter; any other value turns it off.
                    boolean isForcePhone = SettingsStore.getInnerRecordForceSpeaker() == 1;
                    SharedPreferencesUtils.setAudioSetForceUse(isForcePhone, this);
                    ScrollActionFilter.setForceUse(isForcePhone);

                    audioRecordThread = new Thread(audioSourceManager, "audioRecordSource");
                    audioRecordThread.start();
                }
                // Called on every connect; notificationShown makes repeats cheap.
                showRecordingNotification();
                // The break inside try skips the catch path; a failure to mark the start time is
                // only logged and the case still ends.
                try {
                    RecognizeDataHelper.getInstance(this).markStartRecognizeTime();
                    break;
                } catch (Exception e) {
                    MiuiA11yLogUtil.e("SpeechRecognitionServic", "onMessage:" + e.getMessage());
                }
                break;
            case 1:
                // Null or empty results are dropped; others are trimmed before being sent through
                // onResult with the error source and original sentence.
                if (!TextUtils.isEmpty(result)) {
                    result = result.trim();
                    MiuiA11yLogUtil.logDebugIfLoggable(
                            "SpeechRecognitionServic",
                            "notifyOnMessage:" + result + " Engine:" + engineType);
                    synchronized (this.callbacks) {
                        try {
                            int count = this.callbacks.beginBroadcast();
                            for (int i = 0; i < count; ++i) {
                                try {
                                    this.callbacks.getBroadcastItem(i).onResult(result, errorFrom, originalSentence);
                                } catch (Exception e) {
                                    MiuiA11yLogUtil.e("SpeechRecognitionServic", "Can not call notifyOnMessage.", e);
                                }
                            }
                            callbacks.finishBroadcast();
                        } catch (Exception e) {
                            MiuiA11yLogUtil.e("SpeechRecognitionServic", "Can not call notifyOnMessage.", e);
                        }
                    }
                }
                break;
            case 2:
                // Only the handshake, not asr_connect_success, marks the engine connected.
                engineState = "asr_engine_state_connected";
                notifyOnEngineStateChanged("asr_engine_state_connected");
                break;
        }
    }

    /**
     * Engine state reaches clients through onPartialResult; likewise audio type goes through
     * onEnd, network state through onError and record state through onStatusChanged in the methods
     * below.
     */
    public final void notifyOnEngineStateChanged(String state) {
        MiuiA11yLogUtil.logDebugIfLoggable("SpeechRecognitionServic", "notifyOnNetworkStateChanged:" + state);
        synchronized (this.callbacks) {
            try {
                int count = this.callbacks.beginBroadcast();
                for (int i = 0; i < count; ++i) {
                    try {
                        this.callbacks.getBroadcastItem(i).onPartialResult(state);
                    } catch (Exception e) {
                        MiuiA11yLogUtil.e("SpeechRecognitionServic", "Can not call notifyOnEngineStateChanged.", e);
                    }
                }
                this.callbacks.finishBroadcast();
            } catch (Exception e) {
                MiuiA11yLogUtil.e("SpeechRecognitionServic", "Can not call notifyOnEngineStateChanged.", e);
            }
        }
    }

    /**
     * Mode comes from onStartCommand: 2, or the stored audio source for action type "1".
     */
    public final void notifyOnAudioTypeChanged(int mode) {
        MiuiA11yLogUtil.logDebugIfLoggable("SpeechRecognitionServic", "notifyOnAudioTypeChanged:" + mode);
        synchronized (this.callbacks) {
            try {
                int count = this.callbacks.beginBroadcast();
                for (int i = 0; i < count; ++i) {
                    try {
                        this.callbacks.getBroadcastItem(i).onEnd(mode);
                    } catch (Exception e) {
                        MiuiA11yLogUtil.e("SpeechRecognitionServic", "Can not call notifyOnAudioTypeChanged.", e);
                    }
                }
                this.callbacks.finishBroadcast();
            } catch (Exception e) {
                MiuiA11yLogUtil.e("SpeechRecognitionServic", "Can not call notifyOnAudioTypeChanged.", e);
            }
        }
    }

    /**
     * 0 means connected and 1 disconnected, matching networkState.
     */
    public final void notifyOnNetworkStateChanged(int state) {
        MiuiA11yLogUtil.logDebugIfLoggable("SpeechRecognitionServic", "notifyOnNetworkStateChanged:" + state);
        synchronized (this.callbacks) {
            try {
                int count = this.callbacks.beginBroadcast();
                for (int i = 0; i < count; ++i) {
                    try {
                        this.callbacks.getBroadcastItem(i).onError(state);
                    } catch (Exception e) {
                        MiuiA11yLogUtil.e("SpeechRecognitionServic", "Can not call notifyOnNetworkStateChanged.", e);
                    }
                }
                this.callbacks.finishBroadcast();
            } catch (Exception e) {
                MiuiA11yLogUtil.e("SpeechRecognitionServic", "Can not call notifyOnNetworkStateChanged.", e);
            }
        }
    }

    /**
     * States sent by this class: 1 on start or resume, 2 on pause, 4 on stop.
     */
    public final void notifyOnRecordStateChanged(int state) {
        MiuiA11yLogUtil.logDebugIfLoggable("SpeechRecognitionServic", "notifyOnRecordStateChanged:" + state);
        synchronized (this.callbacks) {
            try {
                int count = this.callbacks.beginBroadcast();
                for (int i = 0; i < count; ++i) {
                    try {
                        this.callbacks.getBroadcastItem(i).onStatusChanged(state);
                    } catch (Exception e) {
                        MiuiA11yLogUtil.e("SpeechRecognitionServic", "Can not call notifyOnRecordStateChanged.", e);
                    }
                }
                this.callbacks.finishBroadcast();
            } catch (Exception e) {
                MiuiA11yLogUtil.e("SpeechRecognitionServic", "Can not call notifyOnRecordStateChanged.", e);
            }
        }
    }

    @Override
    public void onNetworkConnected() {
        MiuiA11yLogUtil.d("SpeechRecognitionServic", "Network is available.");
        networkState = 0;
        notifyOnNetworkStateChanged(0);
    }

    @Override
    public void onNetworkDisConnected() {
        MiuiA11yLogUtil.e("SpeechRecognitionServic", "Network is not available.");
        networkState = 1;
        notifyOnNetworkStateChanged(1);
    }

    @Override
    public final void onStartRecord() {
        MiuiA11yLogUtil.logDebugIfLoggable("SpeechRecognitionServic", "onStartRecord");
        notifyOnRecordStateChanged(1);
    }

    /**
     * Reports the same state 1 as onStartRecord; the difference is the task posted to the UI
     * thread.
     */
    @Override
    public void onResumeRecord() {
        notifyOnRecordStateChanged(1);
        MiuiA11yLogUtil.logDebugIfLoggable("SpeechRecognitionServic", "onResumeRecord");

        ThreadUtil.postOnUiThread(
                new MultiTaskRunnable(4, this));
    }

    /**
     * Reached from RecognizeManagerStub.cancel, which calls onPauseRecord on every live listener
     * of the manager, this service included.
     */
    @Override
    public final void onPauseRecord() {
        notifyOnRecordStateChanged(2);
        MiuiA11yLogUtil.logDebugIfLoggable("SpeechRecognitionServic", "onPauseRecord");

        ThreadUtil.postOnUiThread(
                new ViewActionRunnable(1, this));
    }

    /**
     * Besides reporting state 4, detaches from the manager and clears audioRecordThread so the
     * next asr_connect_success starts a fresh thread; the argument is not used.
     */
    @Override
    public final void onStopRecord(int uninitialized) {
        notifyOnRecordStateChanged(4);
        MiuiA11yLogUtil.logDebugIfLoggable("SpeechRecognitionServic", "onStopRecord");

        ThreadUtil.postOnUiThread(
                new ViewActionRunnable(1, this));

        AudioSourceManager audioSourceManager = this.audioSourceManager;
        if (audioSourceManager != null) {
            audioSourceManager.removeListener(this);
        }
        audioRecordThread = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        MiuiA11yLogUtil.logDebugIfLoggable("SpeechRecognitionServic", "onBind");
        if (speechEngine == null) {
            engineType = SettingsStore.getEngineType();
            SpeechEngine speechEngine = initSpeechEngine(engineType);
            this.speechEngine = speechEngine;
            speechEngine.registerListener(this);
        }
        return this.binder;
    }

    /**
     * Synchronized on the service, the same monitor as start() and setVolume(), so engine creation
     * does not interleave with those. Type 2 builds the Xiaoai engine from a builder holding the
     * app context, client credentials and env 5; every other type yields new IflytekRecognizer(1).
     */
    public final synchronized SpeechEngine initSpeechEngine(int engineType) {
        SpeechEngine baseSpeechEngine;
        MiuiA11yLogUtil.logDebugIfLoggable("SpeechRecognitionServic", "initSpeechEngine " + engineType);
        if (engineType != 2) {
            baseSpeechEngine = new IflytekRecognizer(1);
        }
        else {
            XiaoaiSpeechEngine.EngineBuilder engineBuilder = new XiaoaiSpeechEngine.EngineBuilder();
            engineBuilder.appContext = this;
            engineBuilder.clientId = "YOUR_CLIENT_ID";
            engineBuilder.apiKey = "YOUR_API_KEY";
            engineBuilder.testApiKey = "YOUR_TEST_API_KEY";
            engineBuilder.signSecret = "YOUR_SIGN_SECRET";
            engineBuilder.env = 5;
            baseSpeechEngine = engineBuilder.build();
        }
        return baseSpeechEngine;
    }

    @Override
    public void onCreate() {
        MiuiA11yLogUtil.logDebugIfLoggable("SpeechRecognitionServic", "onCreate");
        super.onCreate();

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            // The channel uses low importance and takes its display name from
            // NotificationController.channelNames.
            NotificationChannel notificationChannel =
                    new NotificationChannel(
                            "channel_id_record",
                            (String) NotificationController.channelNames.get("channel_id_record"),
                            NotificationManager.IMPORTANCE_LOW);
            if (TextUtils.equals("channel_id_record_led", "channel_id_record")) {
                notificationChannel.setImportance(NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
            }
            notificationManager.createNotificationChannel(notificationChannel);
        } catch (Exception e) {
            MiuiA11yLogUtil.e("NotificationController", "addNotificationChannel", e);
        }
        stopForeground(9999);

        NetworkConnectHelper networkConnectHelper = new NetworkConnectHelper(this);
        this.networkConnectHelper = networkConnectHelper;
        networkConnectHelper.registerConnectivityReceiver();
        this.networkConnectHelper.setNetworkConnectListener(this);

        MiuiA11yLogUtil.logDebugIfLoggable("SpeechRecognitionServic", "registerCloudDataObserver");
        try {
            ContentResolver contentResolver = getContentResolver();
            Uri cloudDataNotifyUri = MiuiSettings.SettingsCloudData.getCloudDataNotifyUri();
            // A failure here is only logged; the rest of onCreate still runs.
            contentResolver.registerContentObserver(cloudDataNotifyUri, true, this.cloudDataObserver);
        } catch (Throwable th) {
            MiuiA11yLogUtil.e("SpeechRecognitionServic", th.getMessage());
        }
        ArrayList listeners = SettingsStore.listeners;
        synchronized (listeners) {
            listeners.add(new WeakReference(this));
        }

        String action = "miui.media.AUDIO_VOIP_RECORD_STATE_CHANGED_ACTION";
        IntentFilter intentFilter = new IntentFilter(action);
        if (DeviceUtils.supportVoipRecord()) {
            audioManager =
                    (AudioManager)
                            getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            audioManager.registerAudioRecordingCallback(recordingCallback, null);
            VoipStateReceiver voipStateReceiver = new VoipStateReceiver();
            voipReceiver = voipStateReceiver;
            // Registered as exported because the VoIP state broadcast comes from outside this app.
            registerReceiver(voipStateReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        MiuiA11yLogUtil.logDebugIfLoggable("SpeechRecognitionServic", "onStartCommand");
        if (intent != null) {
            String state = intent.getStringExtra("action_type");
            MiuiA11yLogUtil.logDebugIfLoggable("SpeechRecognitionServic", "onStartCommand  state:" + state);
            if ("2".equals(state)) {
                notifyOnAudioTypeChanged(2);
            } else if ("1".equals(state)) {
                notifyOnAudioTypeChanged(SettingsStore.getAudioSource());
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        MiuiA11yLogUtil.logDebugIfLoggable("SpeechRecognitionServic", "onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public final void onDestroy() {
        try {
            ThreadUtil.getUiThreadHandler().removeCallbacks(startRecordingTask);
            stopForeground(true);
            VoipStateReceiver voipStateReceiver = voipReceiver;
            if (voipStateReceiver != null) {
                unregisterReceiver(voipStateReceiver);
            }

            MiuiA11yLogUtil.logDebugIfLoggable("SpeechRecognitionServic", "onDestroy");
            RecognizeDataHelper.getInstance(this).finishRecognize(true);
            super.onDestroy();
            notificationShown = false;
            stopRecording();

            NetworkConnectHelper networkConnectHelper = this.networkConnectHelper;
            if (networkConnectHelper != null) {
                networkConnectHelper.unregisterConnectivityReceiver();
            }
            getContentResolver().unregisterContentObserver(cloudDataObserver);
            SpeechEngine speechEngine = this.speechEngine;
            if (speechEngine != null) {
                speechEngine.release();
                speechEngine.unregisterListener(this);
                this.speechEngine = null;
            }
            ArrayList listeners = SettingsStore.listeners;
            synchronized (listeners) {
                // Linear search by identity: for listeners [A, this, B] index 1 is removed; if
                // absent the index is -1 and nothing changes. Only the first match is removed.
                int size = listeners.size();
                int i = 0;
                for (; i < size; ++i) {
                    if (((WeakReference) SettingsStore.listeners.get(i)).get() == this) {
                        break;
                    }
                }
                int index = i < size ? i : -1;
                if (index >= 0) {
                    SettingsStore.listeners.remove(index);
                }
            }
            AudioManager audioManager = this.audioManager;
            if (audioManager != null) {
                audioManager.unregisterAudioRecordingCallback(this.recordingCallback);
            }
        } catch (Throwable th) {
            MiuiA11yLogUtil.w("SpeechRecognitionServic", th.toString());
        }
    }

    /**
     * Builds the recording notification once and caches it in NotificationController, then
     * promotes the service to foreground under id 9999. The flag is set even if startForeground
     * throws, so no retry happens until the paused notification clears it.
     */
    public final void showRecordingNotification() {
        MiuiA11yLogUtil.logDebugIfLoggable("SpeechRecognitionServic", "showRecordingNotification");
        if (!notificationShown) {
            try {
                String robinContent = getString(R.string.voice_to_text_notification_content);
                if (NotificationController.recordingNotification == null) {
                    NotificationController.recordingNotification =
                            NotificationController.buildRecordingNotification(
                                    this,
                                    robinContent,
                                    getApplicationContext()
                                            .getString(R.string.voice_to_text_notification_content));
                }
                startForeground(9999, NotificationController.recordingNotification);
            } catch (Exception e) {
                MiuiA11yLogUtil.e("SpeechRecognitionServic", e.getMessage());
            }
            notificationShown = true;
        }
    }

    /**
     * Reuses id 9999 so the paused notification replaces the recording one; it is rebuilt on every
     * call and only when the recording one is showing.
     */
    public final void showRecordingPausedNotification() {
        MiuiA11yLogUtil.logDebugIfLoggable("SpeechRecognitionServic", "showRecordingPausedNotification");
        if (notificationShown) {
            try {
                startForeground(
                        9999,
                        NotificationController.buildPausedNotification(
                                this, this.getString(R.string.asr_service_notification_paused)));
            } catch (Exception e) {
                MiuiA11yLogUtil.e("SpeechRecognitionServic", e.getMessage());
            }
            notificationShown = false;
        }
    }

    /**
     * Resets forced use in both places and stops the manager, but leaves audioSourceManager set so
     * getState and later switches still see it.
     */
    public final void stopRecording() {
        MiuiA11yLogUtil.logDebugIfLoggable("SpeechRecognitionServic", "stopRecording");
        SharedPreferencesUtils.setAudioSetForceUse(false, this);
        ScrollActionFilter.setForceUse(false);
        AudioSourceManager audioSourceManager = this.audioSourceManager;
        if (audioSourceManager != null) {
            audioSourceManager.stop(-1);
        }
    }

    @Override
    public final void onLoaded() {
        ttsVendorType = SettingsStore.getTtsVendorType();
        int newEngineType = SettingsStore.getEngineType();
        MiuiA11yLogUtil.logDebugIfLoggable(
                "SpeechRecognitionServic",
                "onCommonPreferencesChanged mIsForceSpeaker:"
                        + SettingsStore.getInnerRecordForceSpeaker()
                        + " mTtsVendorType:"
                        + ttsVendorType
                        + " AudioSourceSetting:"
                        + SettingsStore.getAudioSource()
                        + " engineType:"
                        + newEngineType);
        if (engineType == newEngineType) {
            return;
        }
        engineType = newEngineType;
        if (speechEngine != null) {
            speechEngine.release();
            speechEngine.unregisterListener(this);
        }
        speechEngine = initSpeechEngine(newEngineType);
        speechEngine.registerListener(this);
    }

    /**
     * Binder calls from other processes run on binder threads, so these methods race with the
     * UI-thread and record-thread callbacks on the service fields.
     */
    public final class RecognizeManagerStub
            extends RecognizeManager.RecognizeManagerStub {
        public RecognizeManagerStub() {
            // Attaching under this descriptor lets in-process callers get this object back
            // directly from queryLocalInterface.
            attachInterface(this, "com.miui.accessibility.asr.component.IRecognizeManager");
        }

        @Override
        public final String getLanguage() {
            return engineState;
        }

        @Override
        public final void setResultListener(RecognizedResultListener recognizedResultListener) {
            try {
                synchronized (callbacks) {
                    callbacks.register(recognizedResultListener);
                }
            } catch (Exception e) {
                MiuiA11yLogUtil.e("SpeechRecognitionServic", "", e);
            }
        }

        @Override
        public final void stop() {
            stopRecording();
            if (speechEngine != null) {
                speechEngine.close(
                        4004, "asr_socket_closed_by_recognize_manager");
            }
        }

        @Override
        public final void cancel() {
            MiuiA11yLogUtil.logDebugIfLoggable("SpeechRecognitionServic", "pauseRecording");
            if (audioRecordThread != null) {
                AudioSourceManager audioSourceManager = SpeechRecognitionService.this.audioSourceManager;
                if (audioSourceManager != null) {
                    MiuiA11yLogUtil.d("DefaultAudioSourceManager",
                            "Pause before mDataProviderStatus:" + audioSourceManager.providerStatus);
                    synchronized (audioSourceManager.statusLock) {
                        if (audioSourceManager.providerStatus == 1) {
                            audioSourceManager.providerStatus = 2;
                        }
                        MiuiA11yLogUtil.d("DefaultAudioSourceManager",
                                "Pause after mDataProviderStatus:" + audioSourceManager.providerStatus);
                    }
                    ArrayList listeners = audioSourceManager.listeners;
                    synchronized (listeners) {
                        try {
                            for (WeakReference reference : (ArrayList<WeakReference>) audioSourceManager.listeners) {
                                AudioDataListener listener = (AudioDataListener) reference.get();
                                if (listener != null) {
                                    listener.onPauseRecord();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        @Override
        public final void setMode(int ttsVendorType) {
            if (ttsVendorType != SpeechRecognitionService.this.ttsVendorType) {
                MiuiA11yLogUtil.d("SpeechRecognitionServic", "changeTtsVendorType ttsVendorType:" + ttsVendorType);
                SpeechRecognitionService.this.ttsVendorType = ttsVendorType;
            }
        }

        @Override
        public final void removeResultListener(RecognizedResultListener recognizedResultListener) {
            try {
                synchronized (callbacks) {
                    callbacks.unregister(recognizedResultListener);
                }
            } catch (Exception e) {
                MiuiA11yLogUtil.e("SpeechRecognitionServic", "", e);
            }
        }

        @Override
        public final void start() {
            synchronized (SpeechRecognitionService.this) {
                MiuiA11yLogUtil.logDebugIfLoggable("SpeechRecognitionServic", "startRecognizing");
                if (!TextUtils.equals("asr_engine_state_connected", engineState)) {
                    MiuiA11yLogUtil.logDebugIfLoggable("SpeechRecognitionServic",
                            "mSpeechEngine:" + speechEngine.getClass().getSimpleName() + " startOnlineRecognize:");
                    speechEngine.startOnlineRecognize();
                }
            }
        }

        @Override
        public final void setSilenceTimeout(int threshold) {
            boolean useReceiver = threshold == 1;
            SharedPreferencesUtils.setAudioSetForceUse(useReceiver, SpeechRecognitionService.this);
            ScrollActionFilter.setForceUse(useReceiver);
            stop();
            if (speechEngine != null) {
                speechEngine.close(4001, "asr_socket_closed_by_change_audio_source");
            }
        }

        @Override
        public final int getState() {
            int status;
            AudioSourceManager audioSourceManager = SpeechRecognitionService.this.audioSourceManager;
            if (audioSourceManager == null) {
                status = 0;
            } else {
                synchronized (audioSourceManager.statusLock) {
                    status = audioSourceManager.providerStatus;
                }
            }
            return status;
        }

        @Override
        public final void setVolume(int mode) {
            if (mode == engineType) {
                return;
            }
            synchronized (SpeechRecognitionService.this) {
                MiuiA11yLogUtil.logDebugIfLoggable("SpeechRecognitionServic",
                        "changeEngineType engineType:" + mode + " shouldStoptrue");
                stopRecording();
                engineType = mode;
                int readBuffer = mode == 1 ? 4096 : 1280;
                AudioSourceManager.changeAudioSource(SpeechRecognitionService.this, audioSource, readBuffer, true);
                if (speechEngine != null) {
                    speechEngine.close(4002, "asr_socket_closed_by_change_engine_type");
                    speechEngine.unregisterListener(SpeechRecognitionService.this);
                    speechEngine = initSpeechEngine(engineType);
                    speechEngine.registerListener(SpeechRecognitionService.this);
                }
                engineState = "asr_engine_state_disconnected";
                stopRecording();
                notifyOnEngineStateChanged(engineState);
            }
        }

        @Override
        public final void release() {
            MiuiA11yLogUtil.logDebugIfLoggable("SpeechRecognitionServic", "resumeRecording");
            if (VoipReceiver.inCall) {
                MiuiA11yLogUtil.logDebugIfLoggable("SpeechRecognitionServic", "resumeRecording voip stream");
                changeAudioSource(2, false);
            } else {
                if (!TextUtils.equals("asr_engine_state_connected", engineState)) {
                    if (speechEngine != null) {
                        speechEngine.startOnlineRecognize();
                        showRecordingNotification();
                        return;
                    }
                }
                if (audioRecordThread != null) {
                    AudioSourceManager audioSourceManager = SpeechRecognitionService.this.audioSourceManager;
                    if (audioSourceManager != null) {
                        MiuiA11yLogUtil.d("DefaultAudioSourceManager",
                                "Resume before mDataProviderStatus:" + audioSourceManager.providerStatus);
                        synchronized (audioSourceManager.statusLock) {
                            if (audioSourceManager.providerStatus == 2) {
                                audioSourceManager.providerStatus = 1;
                                audioSourceManager.statusLock.notifyAll();
                            }
                            MiuiA11yLogUtil.d("DefaultAudioSourceManager",
                                    "Resume after mDataProviderStatus:" + audioSourceManager.providerStatus);
                        }
                        ArrayList listeners = audioSourceManager.listeners;
                        synchronized (listeners) {
                            try {
                                for (WeakReference reference : (ArrayList<WeakReference>) audioSourceManager.listeners) {
                                    AudioDataListener listener = (AudioDataListener) reference.get();
                                    if (listener != null) {
                                        listener.onResumeRecord();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }

        @Override
        public final void setOption(int audioSource, boolean reRecord) {
            changeAudioSource(audioSource, reRecord);
        }
    }

    /**
     * On any recording-config change, checks whether activePlayerPkgName is still among the
     * recording clients, reading each package name reflectively. If reflection fails the callback
     * returns with nothing changed. If no client matches while inCall is set, the call is treated
     * as over: inCall is cleared and the stored source restored. Example: two configs from other
     * packages give recording false.
     */
    public final class RecordingConfigCallback extends AudioManager.AudioRecordingCallback {
        @Override
        public final void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs) {
            boolean recording = false;
            for (int i = 0; i < configs.size(); i++) {
                AudioRecordingConfiguration config = configs.get(i);
                String packageName = null;
                try {
                    packageName = ReflectUtil.callObjectMethod(config, String.class, "getClientPackageName", null);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // TextUtils.equals treats two nulls as equal, so a null package name matches while
                // activePlayerPkgName is still null.
                if (TextUtils.equals(packageName, activePlayerPkgName)) {
                    recording = true;
                }
            }

            MiuiA11yLogUtil.v("isPackageStillRecording: " + recording);
            if (!recording && VoipReceiver.inCall) {
                MiuiA11yLogUtil.logDebugIfLoggable("SpeechRecognitionServic", "Stop voip Recording on RecordingConfigChanged");
                VoipReceiver.inCall = false;
                MiuiA11yLogUtil.logDebugIfLoggable("SpeechRecognitionServic", "Current audio source: " + SettingsStore.getAudioSource());
                ScreenUtils.startTransparentActivity(getApplicationContext());
                changeAudioSource(SettingsStore.getAudioSource(), false);
            }
        }
    }

    /**
     * Runs on the UI thread one second after a hot source switch. It reapplies the force-use
     * setting and starts a thread over whatever manager is current; the listener was already added
     * by changeAudioSource.
     */
    public final class StartRecordingTask implements Runnable {
        @Override
        public final void run() {
            boolean isForcePhone = SettingsStore.getInnerRecordForceSpeaker() == 1;
            SharedPreferencesUtils.setAudioSetForceUse(
                    isForcePhone, SpeechRecognitionService.this);
            ScrollActionFilter.setForceUse(isForcePhone);
            SpeechRecognitionService.this.audioRecordThread =
                    new Thread(SpeechRecognitionService.this.audioSourceManager, "audioRecordSource");
            SpeechRecognitionService.this.audioRecordThread.start();
        }
    }

    /**
     * Acts only while a manager exists and its status is 1, so paused (2) or stopped capture
     * ignores VoIP broadcasts. State 3 switches to source 2 and records the calling package; any
     * other state, including the default 0, restores the stored source. The transparent activity
     * is started in both cases.
     */
    public final class VoipStateReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            AudioSourceManager audioSourceManager = SpeechRecognitionService.this.audioSourceManager;
            if (audioSourceManager == null) {
                return;
            }
            int providerStatus;
            synchronized (audioSourceManager.statusLock) {
                providerStatus = audioSourceManager.providerStatus;
            }
            if (providerStatus != 1) {
                return;
            }
            int state = intent.getIntExtra("state", 0);
            ScreenUtils.startTransparentActivity(getApplicationContext());
            if (state == 3) {
                MiuiA11yLogUtil.logDebugIfLoggable(
                        "SpeechRecognitionServic", "Start voip Recording");
                changeAudioSource(2, false);
                // Recorded after the switch; RecordingConfigCallback later compares against it to
                // detect the call's end.
                activePlayerPkgName = intent.getStringExtra("pkg");
                MiuiA11yLogUtil.logDebugIfLoggable("SpeechRecognitionServic", "onReceive: mActivePlayerPkgName-->" + activePlayerPkgName);
            }
            else {
                MiuiA11yLogUtil.logDebugIfLoggable("SpeechRecognitionServic", "Stop voip Recording");
                MiuiA11yLogUtil.logDebugIfLoggable("SpeechRecognitionServic", "Current audio source: " + SettingsStore.getAudioSource());
                changeAudioSource(SettingsStore.getAudioSource(), false);
            }
        }
    }

    /**
     * Fires for any change under the cloud data URI, descendants included, and refreshes the
     * engine's cloud configuration on the handler's thread.
     */
    public final class CloudDataObserver extends ContentObserver {
        public CloudDataObserver(Handler handler) {
            super(handler);
        }

        @Override
        public final void onChange(boolean selfChange) {
            MiuiA11yLogUtil.i("SpeechRecognitionServic", "mCloudDataObserver change");
            EngineCloudConfigHelper.getInstance(SpeechRecognitionService.this).updateFromCloud();
        }
    }
}
