package audio3;

import recorder.AlternateAudioDataSource;
import recorder.AudioRecordSourceWrapper;
import recorder.DefaultAudioRecordSource;
import recorder.MiuiPlaybackDataSource;

import android.content.Context;
import android.media.AudioRecord;
import android.util.Log;

import miui.media.MiuiAudioPlaybackRecorder;

/**
 * Holds fixed capture settings and builds the data source matching sourceType. It keeps only the
 * application context, so no shorter-lived context is held.
 */
public final class AudioSourceFactory {
    public final Context context;
    public final int sampleRate;
    public final int channelConfig;
    public final int audioFormat;
    public final int bufferSize;
    public final int sourceType;

    public AudioSourceFactory(Context context, int audioSource, int bufferSize) {
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext;
        // 16 kHz capture. Channel config 16 is AudioFormat.CHANNEL_IN_MONO and format 2 is
        // ENCODING_PCM_16BIT.
        this.sampleRate = 16000;
        this.channelConfig = 16;
        this.audioFormat = 2;
        // a non-positive size falls back to at least the recorder's minimum buffer size
        this.bufferSize = bufferSize <= 0 ? Math.max(1280, AudioRecord.getMinBufferSize(16000, 16, 2)) : bufferSize;
        this.sourceType = audioSource;
    }

    /**
     * If the platform lacks this method, NoSuchMethodError is logged and support is assumed, so
     * true is returned.
     */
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

    /**
     * Type 1 uses the MIUI playback source when supported, otherwise AudioRecordSourceWrapper.
     * Type 2 uses AlternateAudioDataSource. Every other value, including 0 and negatives, uses
     * DefaultAudioRecordSource.
     */
    public final AudioRecordDataSource createDataSource() {
        int sourceType = this.sourceType;
        if (sourceType == 1) {
            if (isMiuiPlaybackSupported()) {
                int bufferSize = this.bufferSize;
                Context context = this.context;
                int sampleRate = this.sampleRate;
                int channelConfig = this.channelConfig;
                int audioFormat = this.audioFormat;
                return new MiuiPlaybackDataSource(sampleRate, channelConfig, audioFormat, bufferSize, context);
            }
            int bufferSize2 = this.bufferSize;
            Context context2 = this.context;
            int sampleRate2 = this.sampleRate;
            int channelConfig2 = this.channelConfig;
            int audioFormat2 = this.audioFormat;
            return new AudioRecordSourceWrapper(sampleRate2, channelConfig2, audioFormat2, bufferSize2, context2);
        } else if (sourceType != 2) {
            int bufferSize3 = this.bufferSize;
            Context context3 = this.context;
            int sampleRate3 = this.sampleRate;
            int channelConfig3 = this.channelConfig;
            int audioFormat3 = this.audioFormat;
            return new DefaultAudioRecordSource(sampleRate3, channelConfig3, audioFormat3, bufferSize3, context3);
        } else {
            int bufferSize4 = this.bufferSize;
            Context context4 = this.context;
            int sampleRate4 = this.sampleRate;
            int channelConfig4 = this.channelConfig;
            int audioFormat4 = this.audioFormat;
            return new AlternateAudioDataSource(sampleRate4, channelConfig4, audioFormat4, bufferSize4, context4);
        }
    }
}
