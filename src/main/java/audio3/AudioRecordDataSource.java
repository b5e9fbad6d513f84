/*
 * Base for audio sources backed by an Android AudioRecord. The constructor stores the capture
 * parameters and gets the recorder from the subclass's createAudioRecord. readAudio and release
 * share one lock, and callers that start or stop the recorder take the same lock, so these calls
 * do not interleave.
 */
package audio3;

import audiodata.AudioDataSource;

import android.content.Context;
import android.media.AudioRecord;

import recorder.MiuiPlaybackDataSource;

public abstract class AudioRecordDataSource implements AudioDataSource {
    public AudioRecord audioRecord = null;
    public final int audioFormat;
    public final int bufferSize;
    public final int channelConfig;
    public final Context context;
    public final Object lock = new Object();
    public final int sampleRate;
    public int status;

    public abstract AudioRecord createAudioRecord();

    public AudioRecordDataSource(int sampleRate, int channelConfig, int audioFormat, int bufferSize, Context context) {
        this.context = context;
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
        this.audioFormat = audioFormat;
        this.bufferSize = bufferSize;
        resetStatus();
        // createAudioRecord is called from this constructor, so a subclass's own fields are not
        // yet assigned when it runs; it can use only the fields set above.
        AudioRecord createAudioRecord = createAudioRecord();
        this.audioRecord = createAudioRecord;
        // an uninitialized recorder is dropped, except for the MIUI playback source
        if (!(this instanceof MiuiPlaybackDataSource) && createAudioRecord.getState() != 1) {
            // getState() != 1 means the recorder is not AudioRecord.STATE_INITIALIZED.
            this.audioRecord.release();
            this.audioRecord = null;
        }
    }

    public void resetStatus() {
        this.status = 0;
    }

    public final int readAudio(byte[] bArr, int length) {
        int read;
        synchronized (this.lock) {
            AudioRecord audioRecord = this.audioRecord;
            if (audioRecord == null) {
                // -99 means no recorder exists, for example after initialization failed. The read
                // loop in AudioSourceManager treats any negative result as the end of reading.
                return -99;
            }
            read = audioRecord.read(bArr, 0, length);
        }
        return read;
    }

    @Override
    public void release() {
        synchronized (this.lock) {
            AudioRecord audioRecord = this.audioRecord;
            if (audioRecord != null) {
                audioRecord.release();
            }
        }
    }
}
