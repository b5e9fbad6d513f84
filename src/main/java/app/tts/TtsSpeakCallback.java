package app.tts;

/**
 * Marks the helper that speaks messages for the message container; the container casts it to
 * MessageFragment to reach the fragment's speech engine.
 */
public interface TtsSpeakCallback {
}
