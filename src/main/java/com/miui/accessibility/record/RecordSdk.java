package com.miui.accessibility.record;

import accessibility.feedback.AppState;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.text.TextUtils;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.environment.sound.recognition.EnvSoundRecognitionService.RecognitionCallback;

import recordupload.NetworkUploadScheduler;

import java.io.File;
import java.util.Iterator;

import libwensheng.WenshengEngine;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Worker thread that loads a sound model, records from the mic, and passes each full window of
 * audio to the native engine. Keywords it finds go to mListener.
 */
public class RecordSdk extends Thread {
    public static final int minBufferSize;
    public byte[] audioBuffer;
    public int bufferOffset;
    public Context context;
    public int durationSeconds;
    /**
     * Volatile so another thread can clear it to end the read loop.
     */
    public volatile boolean isRunning;
    public AppState mAudioLogHelper;
    public long mDphandle;
    public RecognitionCallback mListener;
    public String mModeVersion;
    public Object mObject;
    public byte[] readBuffer;
    public NetworkUploadScheduler sessionHelper;

    static {
        // The native library wensheng_enging can't be had: the methods below call its
        // stand-in, WenshengEngine.
        // 16000 Hz, CHANNEL_IN_MONO (16), ENCODING_PCM_16BIT (2), at twice the minimum size the
        // platform reports.
        minBufferSize = AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT) * 2;
    }

    /**
     * Static and synchronized, so calls from every instance take the one class lock and never run
     * at the same time.
     */
    public static synchronized String Feed_data(byte[] data, int length, long handle) {
        return WenshengEngine.feedData(data, length, handle);
    }

    public static synchronized String GetModelVersion_sleep(long handle) {
        return WenshengEngine.getModelVersion(handle);
    }

    public static synchronized long InitAssets(AssetManager assetManager, String modelName) {
        return WenshengEngine.initAssets(assetManager, modelName);
    }

    public static synchronized boolean UnInit_sleep(long handle) {
        return WenshengEngine.unInit(handle);
    }

    // Joins the keys of the "Events" object with "_"; keys that fail to read are skipped.
    public static String parseEventKeys(String json) {
        // Returns "" without parsing when the text has neither "Events" nor "{".
        if (TextUtils.isEmpty(json) || (!json.contains("Events") && !json.contains("{"))) {
            return "";
        }
        try {
            JSONObject jSONObject = new JSONObject(json);
            if (!jSONObject.has("Events")) {
                return "";
            }
            JSONObject events = jSONObject.getJSONObject("Events");
            // An empty "Events" object gives "", the same as a missing one.
            if (events == null || events.length() == 0) {
                return "";
            }
            Iterator<String> keys = events.keys();
            StringBuffer stringBuffer = new StringBuffer();
            boolean isFirst = true;
            while (keys.hasNext()) {
                try {
                    if (!isFirst) {
                        stringBuffer.append("_");
                    }
                    stringBuffer.append(keys.next());
                    isFirst = false;
                } catch (Exception e) {
                    e.getMessage();
                }
            }
            return stringBuffer.toString();
        } catch (JSONException e2) {
            e2.getMessage();
            return "";
        } catch (Exception e3) {
            e3.getMessage();
            return "";
        }
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        // Set before init so the flag reads true while the model loads.
        this.isRunning = true;
        try {
            // A handle of 0 means the model failed to load; the listener gets false and the thread
            // ends before any recording.
            this.mDphandle = InitAssets(this.context.getAssets(), "net.mdl");
            boolean initialized = false;
            if (this.mDphandle != 0) {
                initialized = true;
            }
            RecognitionCallback recognitionCallback = this.mListener;
            if (recognitionCallback != null) {
                recognitionCallback.onInitFinished(initialized);
            }
            if (!initialized) {
                return;
            }
            this.mModeVersion = GetModelVersion_sleep(this.mDphandle);
            if (this.mListener != null) {
                String str = this.mModeVersion + "\n";
                MiuiA11yLogUtil.logDebugIfLoggable("EnvSoundRecognitionServ", "onGetModelVersion:" + str);
            }
            AppState audioLogHelper = new AppState();
            File file = new File(this.context.getCacheDir(), "record");
            audioLogHelper.context = file;
            if (!file.exists()) {
                file.mkdirs();
            }
            this.mAudioLogHelper = audioLogHelper;
        } catch (Exception e) {
            RecognitionCallback recognitionCallback2 = this.mListener;
            if (recognitionCallback2 != null) {
                recognitionCallback2.onInitFinished(false);
                return;
            }
            return;
        }
        // Audio source 1 is the microphone. The buffer size is the doubled minimum from the static
        // initializer.
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minBufferSize);
        try {
            // 1 is RECORDSTATE_STOPPED and 3 is RECORDSTATE_RECORDING. If the mic is held
            // elsewhere, the state stays at 1 and the loop never runs.
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED) {
                audioRecord.startRecording();
            }
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                this.isRunning = true;
            } else {
                this.isRunning = false;
                if (this.mListener != null) {
                    MiuiA11yLogUtil.e("EnvSoundRecognitionServ", "onError:recorder occupied");
                }
            }
            while (this.isRunning) {
                int read = audioRecord.read(this.readBuffer, 0, this.readBuffer.length);
                // An empty read backs off 1 ms so the loop does not spin.
                if (read == 0) {
                    SystemClock.sleep(1L);
                } else {
                    if (read > 0) {
                        System.arraycopy(this.readBuffer, 0, this.audioBuffer, this.bufferOffset, read);
                    }
                    this.bufferOffset += read;
                    // 16 kHz mono 16-bit PCM: 32000 bytes per second of audio
                    if (this.bufferOffset >= this.durationSeconds * 32000) {
                        Thread.currentThread().getName();
                        int filledBytes = this.bufferOffset;
                        int length = this.audioBuffer.length;
                        // Passes only the filled byte count, which can be past the window by up to
                        // one read.
                        String result = Feed_data(this.audioBuffer, filledBytes, this.mDphandle);
                        if (!TextUtils.isEmpty(result)) {
                            String parseEventKeys = parseEventKeys(result);
                            try {
                                if (!TextUtils.isEmpty(parseEventKeys)) {
                                    AppState audioLogHelper = this.mAudioLogHelper;
                                    if (audioLogHelper != null) {
                                        audioLogHelper.dumpPcmAndLog(this.audioBuffer, this.bufferOffset, parseEventKeys, this.mModeVersion);
                                    }
                                    if (this.mListener != null) {
                                        // Keys were joined with "_", so a key that contains "_"
                                        // itself is reported as several keywords.
                                        for (String keyword : parseEventKeys.split("_")) {
                                            this.mListener.onPartialResult(keyword);
                                        }
                                    }
                                }
                            } catch (Exception e2) {
                                e2.getMessage();
                            }
                        }
                        // The window restarts empty after every feed, whether or not events were
                        // found.
                        this.bufferOffset = 0;
                    }
                }
            }
        } catch (Exception e3) {
            this.isRunning = false;
            if (this.mListener != null) {
                MiuiA11yLogUtil.e("EnvSoundRecognitionServ", "onError:recorder occupied");
            }
        } finally {
            // Runs on every exit from the loop, so the recorder and the native handle are freed
            // even after an error.
            audioRecord.release();
            UnInit_sleep(this.mDphandle);
        }
    }
}
