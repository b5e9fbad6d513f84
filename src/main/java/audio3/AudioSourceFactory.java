/*
 * Holds fixed capture parameters (16 kHz, mono, 16-bit PCM) plus a buffer size and a source type,
 * and builds a new matching AudioRecordDataSource on each createDataSource call.
 * AudioSourceManager keeps one factory and compares its sourceType and bufferSize to decide
 * whether to replace its singleton.
 */
package audio3;

import recorder.AlternateAudioDataSource;
import recorder.AudioRecordSourceWrapper;
import recorder.DefaultAudioRecordSource;
import recorder.MiuiPlaybackDataSource;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.util.Log;

import miui.media.MiuiAudioPlaybackRecorder;

public final class AudioSourceFactory {
    public final Context context;
    public final int sampleRate;
    public final int channelConfig;
    public final int audioFormat;
    public final int bufferSize;
    public final int sourceType;

    public AudioSourceFactory(Context context, int audioSource, int bufferSize) {
        // Only the application context is kept, so the factory does not hold on to the Service or
        // other component passed in.
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext;
        this.sampleRate = 16000;
        this.channelConfig = AudioFormat.CHANNEL_IN_MONO;
        this.audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        // a non-positive size falls back to at least the recorder's minimum buffer size
        this.bufferSize = bufferSize <= 0 ? Math.max(1280, AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)) : bufferSize;
        this.sourceType = audioSource;
    }

    public static boolean isMiuiPlaybackSupported() {
        try {
            boolean supportMiuiPlaybackRecorder = MiuiAudioPlaybackRecorder.isSupportMiuiPlaybackRecorder();
            Log.i("AudioRecordDataProviderFactory", "isSupportMiuiAudioPlaybackRecorder: " + supportMiuiPlaybackRecorder);
            return supportMiuiPlaybackRecorder;
        } catch (NoSuchMethodError e) {
            Log.e("AudioRecordDataProviderFactory", "method NoSuchMethodError isSupportMiuiPlaybackRecorder");
            e.printStackTrace();
            return true;
        }
    }

    public final AudioRecordDataSource createDataSource() {
        // Type 1 picks the MIUI playback recorder when supported, otherwise
        // AudioRecordSourceWrapper. Type 2 picks AlternateAudioDataSource, and any other value,
        // including 0, gets DefaultAudioRecordSource.
        int sourceType = this.sourceType;
        if (sourceType == 1) {
            if (isMiuiPlaybackSupported()) {
                return new MiuiPlaybackDataSource(this.sampleRate, this.channelConfig, this.audioFormat, this.bufferSize, this.context);
            }
            return new AudioRecordSourceWrapper(this.sampleRate, this.channelConfig, this.audioFormat, this.bufferSize, this.context);
        } else if (sourceType != 2) {
            return new DefaultAudioRecordSource(this.sampleRate, this.channelConfig, this.audioFormat, this.bufferSize, this.context);
        } else {
            return new AlternateAudioDataSource(this.sampleRate, this.channelConfig, this.audioFormat, this.bufferSize, this.context);
        }
    }
}
