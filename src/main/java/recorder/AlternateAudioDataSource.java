/*
 * Records the voice of a VoIP call; the base class holds the capture parameters, and this subclass
 * only picks the audio source its AudioRecord opens.
 */
package recorder;

import android.content.Context;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import audio3.AudioRecordDataSource;

/**
 * The voice of a VoIP call (source type 2).
 */
public final class AlternateAudioDataSource extends AudioRecordDataSource {
    public AlternateAudioDataSource(int sampleRate, int channelConfig, int audioFormat, int bufferSize, Context context) {
        super(sampleRate, channelConfig, audioFormat, bufferSize, context);
    }

    @Override
    public AudioRecord createAudioRecord() {
        // VOICE_COMMUNICATION is the source tuned for two-way calls; getState on the new record
        // shows whether the platform accepted these parameters.
        return new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, sampleRate, channelConfig, audioFormat, bufferSize);
    }
}
