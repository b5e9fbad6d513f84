package recorder;

import android.content.Context;

/**
 * The device's own playback through the vendor playback recorder (source type 1 where
 * MiuiAudioPlaybackRecorder is supported); it records on the same playback source.
 */
public final class MiuiPlaybackDataSource extends AudioRecordSourceWrapper {
    public MiuiPlaybackDataSource(int sampleRate, int channelConfig, int audioFormat, int bufferSize, Context context) {
        super(sampleRate, channelConfig, audioFormat, bufferSize, context);
    }
}
