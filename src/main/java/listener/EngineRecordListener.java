package listener;

/**
 * Receives a recogniser's events (SpeechEngine.registerListener): results and connection events by
 * name, and errors and closes by domain and code.
 */
public interface EngineRecordListener {
    void onMessage(String eventName, String result, String beginTime, String type, String dialogId);

    void onError(String errorDomain, int errorCode, String errorDescription);

    /** Recognition paused by voice; listeners that pause override it. */
    default void onStop() {
    }
}
