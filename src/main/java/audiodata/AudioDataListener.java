package audiodata;

/**
 * Receives what audio3.AudioSourceManager records: a start, each chunk of PCM data (byte[]), pauses
 * and resumes, and the stop with its code (0 for a recording error).
 */
public interface AudioDataListener {
    void onStartRecord();

    void onData(Object data);

    void onPauseRecord();

    void onResumeRecord();

    void onStopRecord(int code);

    /** A recording error the listener shows; the manager reports errors through onStopRecord. */
    default void onRecordError() {
    }
}
