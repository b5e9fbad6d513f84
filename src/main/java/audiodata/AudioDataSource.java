package audiodata;

/**
 * A source of recorded audio (audio3.AudioRecordDataSource), released when recording ends.
 */
public interface AudioDataSource {
    void release();
}
