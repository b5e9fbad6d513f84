package recorder;

/**
 * Receives the call capture of audio2.AudioRecordTask: each pair of uplink and downlink chunks, and
 * the end of recording.
 */
public interface AudioDataListener {
    void onReceiveData(byte[] uplink, byte[] downlink);

    void onRecordStop();
}
