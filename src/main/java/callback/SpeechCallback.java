package callback;

/**
 * The view side of an utterance that a recogniser speaks (SpeechEngine.callback), told when its
 * playback starts and ends.
 */
public interface SpeechCallback {
}
