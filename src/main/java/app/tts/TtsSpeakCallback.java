package app.tts;

/**
 * What a caller of TtsHelper.speak hears back: once per batch, whether all of it was spoken.
 */
public interface TtsSpeakCallback {
    /** True when the last utterance of the batch ended; false when it was stopped or failed. */
    default void onSpeakFinished(boolean done) {
    }
}
