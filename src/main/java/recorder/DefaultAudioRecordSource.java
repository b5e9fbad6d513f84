/*
 * Records the microphone for speech recognition; the base class holds the capture parameters, and
 * this subclass only chooses the source its AudioRecord uses.
 */
package recorder;

import android.content.Context;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import audio3.AudioRecordDataSource;

/**
 * The microphone, tuned for speech recognition (source type 0).
 */
public final class DefaultAudioRecordSource extends AudioRecordDataSource {
    public DefaultAudioRecordSource(int sampleRate, int channelConfig, int audioFormat, int bufferSize, Context context) {
        super(sampleRate, channelConfig, audioFormat, bufferSize, context);
    }

    @Override
    public AudioRecord createAudioRecord() {
        // VOICE_RECOGNITION gives the microphone with processing tuned for recognisers, at the
        // rate, channels, format and buffer size passed to the constructor.
        return new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, sampleRate, channelConfig, audioFormat, bufferSize);
    }
}
