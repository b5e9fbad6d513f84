/*
 * Stands in for the recognition service binder in the settings and caption window tests. It logs
 * start, stop, cancel, release and setOption as strings in calls, keeps the registered result
 * listener so a test can push results through it, and tracks a state that start and stop change.
 */
package captions;

import app.speech.RecognizeManager;
import app.speech.RecognizedResultListener;

import java.util.ArrayList;
import java.util.List;

/** The recognition service's binder as the caption window and the settings see it: records the calls it gets. */
final class RecordingManager extends RecognizeManager.RecognizeManagerStub {
    /**
     * Logs calls in order as plain strings, e.g. "start" or "setOption 2 true", for tests to
     * search.
     */
    final List<String> calls = new ArrayList<>();
    RecognizedResultListener listener;
    /**
     * 0 until start is called, 1 after start, and 2 after stop or cancel.
     */
    int state;

    RecordingManager() {
        // Attaching the interface makes a local lookup for DESCRIPTOR return this object, so
        // clients in the same process call it directly instead of going through a transaction.
        attachInterface(this, DESCRIPTOR);
    }

    @Override public void start() { calls.add("start"); state = 1; }
    @Override public void stop() { calls.add("stop"); state = 2; }
    @Override public void cancel() { calls.add("cancel"); state = 2; }
    @Override public void release() { calls.add("release"); }
    @Override public void setResultListener(RecognizedResultListener l) { listener = l; }
    /**
     * Clears the listener whatever argument is given.
     */
    @Override public void removeResultListener(RecognizedResultListener l) { listener = null; }
    @Override public String getLanguage() { return "en"; }
    @Override public int getState() { return state; }
    @Override public void setMode(int ttsVendorType) { }
    @Override public void setVolume(int mode) { }
    @Override public void setSilenceTimeout(int threshold) { }
    @Override public void setOption(int audioSource, boolean reRecord) { calls.add("setOption " + audioSource + " " + reRecord); }
}
