package app.tts;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.util.Pair;

import app.dispatch.RunnableDispatcher;

import java.util.HashMap;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * Speaks texts with Android's TextToSpeech. One speak call is one batch: each text is an utterance
 * whose id is "batch key;index". The engine is created on first use (SpeechUtils); until it is
 * initialised the last request waits in pendingSpeak. A batch's callback is told once, when its last
 * utterance ends or when it is stopped or fails.
 */
public final class TtsHelper {
    public static boolean debug = Log.isLoggable("TTSHelper", Log.DEBUG);

    public final Context context;
    public final AudioManager audioManager;
    public final AudioFocusListener audioFocusListener = new AudioFocusListener();
    public final TtsHolder ttsHolder = new TtsHolder();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Runs when no utterance has been asked for within timeoutMillis of the last speak. */
    public final Runnable timeoutTask = new TtsStopRunnable();
    public final long timeoutMillis = 60000L;
    public int audioFocusState = AudioManager.AUDIOFOCUS_GAIN;
    public int initStatus = TextToSpeech.ERROR;
    public PendingSpeak pendingSpeak;
    public PendingSpeech pendingSpeech;
    public final TtsBatchListener utteranceListener = new TtsBatchListener(this);
    public final HashMap<String, TtsCallback> batchListeners = new HashMap<>();
    public String currentId;
    private int batchCount;

    public TtsHelper(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /** Queues the texts as one batch; before the engine is ready, keeps them for onInit. */
    public final void speak(List<String> texts, Object callback, Bundle params) {
        TextToSpeech tts = ttsHolder.tts;
        if (tts == null || initStatus != TextToSpeech.SUCCESS) {
            if (pendingSpeak != null) {
                notifyCallback(pendingSpeak.callback, false);
            }
            pendingSpeak = new PendingSpeak(texts, params);
            pendingSpeak.callback = callback;
            return;
        }
        String key = String.valueOf(batchCount++);
        TtsCallback batch = new TtsCallback(this, key, texts.size(), callback);
        batchListeners.put(key, batch);
        currentId = key;
        for (int i = 0; i < texts.size(); i++) {
            String id = key + ";" + i;
            tts.speak(texts.get(i), i == 0 ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, params, id);
        }
    }

    /** Tells a callback that its speech ended (true) or did not (false). */
    public final void notifyCallback(Object callback, boolean done) {
        if (debug) {
            Log.d("TTSHelper", "speech of " + callback + (done ? " done" : " dropped"));
        }
    }

    public final void release() {
        handler.removeCallbacks(timeoutTask);
        audioManager.abandonAudioFocus(audioFocusListener);
        TextToSpeech tts = ttsHolder.tts;
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            ttsHolder.tts = null;
        }
        for (TtsCallback batch : batchListeners.values()) {
            notifyCallback(batch.callback, false);
        }
        batchListeners.clear();
        pendingSpeak = null;
        pendingSpeech = null;
    }

    /** A request that waits for the engine's initialisation. */
    public static final class PendingSpeak {
        public final List<String> text;
        public final Bundle params;
        public Object callback;

        public PendingSpeak(List<String> text, Bundle params) {
            this.text = text;
            this.params = params;
        }
    }

    /** A request that waits while audio focus is lost for a moment. */
    public static final class PendingSpeech {
        public final List<String> texts;
        public final Object callback;

        public PendingSpeech(List<String> texts, Object callback) {
            this.texts = texts;
            this.callback = callback;
        }
    }

    /** One batch: its callback and how far its utterances got. */
    public static final class TtsCallback {
        public final TtsHelper outer;
        public final String key;
        public final int count;
        public final Object callback;
        public boolean started;

        public TtsCallback(TtsHelper outer, String key, int count, Object callback) {
            this.outer = outer;
            this.key = key;
            this.count = count;
            this.callback = callback;
        }

        /** message is (batch key, utterance index); a stop or the last utterance ends the batch. */
        public final void handleCallback(Pair<String, Integer> message, boolean stopped) {
            if (stopped || message.second == count - 1) {
                outer.batchListeners.remove(key);
                outer.notifyCallback(callback, !stopped);
            }
        }
    }

    /** Hands the engine's utterance events to their batch on the main thread. */
    public static final class TtsBatchListener extends UtteranceProgressListener {
        public final TtsHelper ttsHelper;

        public TtsBatchListener(TtsHelper ttsHelper) {
            this.ttsHelper = ttsHelper;
        }

        private void dispatch(String utteranceId, BiConsumer consumer) {
            ttsHelper.handler.post(new RunnableDispatcher(this, utteranceId, consumer, 1));
        }

        @Override
        public void onStart(String utteranceId) {
            dispatch(utteranceId, new TtsStartConsumer());
        }

        @Override
        public void onDone(String utteranceId) {
            dispatch(utteranceId, new TtsSpeakConsumer());
        }

        @Override
        public void onStop(String utteranceId, boolean interrupted) {
            dispatch(utteranceId, new TtsStopConsumer());
        }

        @Override
        public void onError(String utteranceId) {
            onError(utteranceId, TextToSpeech.ERROR);
        }

        @Override
        public void onError(String utteranceId, int errorCode) {
            dispatch(utteranceId, new TtsErrorConsumer());
        }
    }
}
