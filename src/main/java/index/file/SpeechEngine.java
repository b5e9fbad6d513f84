package index.file;

import callback.SpeechCallback;

import listener.EngineRecordListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Base of the recognisers. Subclasses override the steps they do; the others lead to the next one:
 * startOnlineRecognize starts, writeAudio sends, close stops, release cancels, and an engine error
 * closes. Events reach every registered listener that is still alive.
 */
public abstract class SpeechEngine {
    public final int feature;
    /** The view side of the utterance being spoken, set before speak. */
    public SpeechCallback callback;
    public final ArrayList<WeakReference<EngineRecordListener>> listeners = new ArrayList<>();

    public SpeechEngine(int feature) {
        this.feature = feature;
    }

    public abstract void startRecognize();

    public void startOnlineRecognize() {
        startRecognize();
    }

    public void writeAudio(byte[] buffer) {
        sendAudio(buffer);
    }

    public void sendAudio(byte[] buffer) {
    }

    public void speak(int vendor, String content) {
    }

    public void close(int code, String reason) {
        stopRecognize(code, reason);
    }

    public void stopRecognize(int code, String reason) {
        onClose(code, reason);
    }

    public void onClose(int code, String reason) {
    }

    public void onError(int code, String message) {
        onClose(code, message);
    }

    public void cancel() {
        cancelRecognize();
    }

    public void cancelRecognize() {
    }

    public void release() {
        cancel();
    }

    public final void registerListener(EngineRecordListener listener) {
        synchronized (listeners) {
            listeners.add(new WeakReference<>(listener));
        }
    }

    public final void unregisterListener(EngineRecordListener listener) {
        synchronized (listeners) {
            for (int i = listeners.size() - 1; i >= 0; i--) {
                EngineRecordListener l = listeners.get(i).get();
                if (l == null || l == listener) {
                    listeners.remove(i);
                }
            }
        }
    }

    private ArrayList<EngineRecordListener> liveListeners() {
        ArrayList<EngineRecordListener> live = new ArrayList<>();
        synchronized (listeners) {
            for (WeakReference<EngineRecordListener> ref : listeners) {
                EngineRecordListener l = ref.get();
                if (l != null) {
                    live.add(l);
                }
            }
        }
        return live;
    }

    /** An event of the recognition, e.g. asr_result with its text, begin time, type and dialog id. */
    public final void reportAsrEvent(String eventName, String result, String beginTime, String type, String dialogId) {
        for (EngineRecordListener l : liveListeners()) {
            l.onMessage(eventName, result, beginTime, type, dialogId);
        }
    }

    /** An error or a close of the recognition, with its code, domain (e.g. asr_socket_on_closed) and text. */
    public final void reportError(int code, String domain, String description) {
        for (EngineRecordListener l : liveListeners()) {
            l.onError(domain, code, description);
        }
    }
}
