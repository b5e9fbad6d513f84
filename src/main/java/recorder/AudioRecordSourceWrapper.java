/*
 * Captures what the device itself plays by opening its AudioRecord on the remote submix source;
 * the class is not final, and MiuiPlaybackDataSource inherits this same source.
 */
package recorder;

import android.content.Context;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import audio3.AudioRecordDataSource;

/**
 * The device's own playback (source type 1) where the vendor playback recorder is missing.
 */
public class AudioRecordSourceWrapper extends AudioRecordDataSource {
    public AudioRecordSourceWrapper(int sampleRate, int channelConfig, int audioFormat, int bufferSize, Context context) {
        super(sampleRate, channelConfig, audioFormat, bufferSize, context);
    }

    @Override
    public AudioRecord createAudioRecord() {
        // REMOTE_SUBMIX taps the mixed output rather than a microphone; the platform normally
        // grants it only with the CAPTURE_AUDIO_OUTPUT permission.
        return new AudioRecord(MediaRecorder.AudioSource.REMOTE_SUBMIX, sampleRate, channelConfig, audioFormat, bufferSize);
    }
}
