package audio;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

/**
 * Plays 16 kHz mono 16-bit PCM as it is written, on an AudioTrack of the given usage. prepare
 * creates the track once and starts it; stop ends playback and drops what is queued.
 */
public final class DownlinkPlayer {
    private final int usage;
    private AudioTrack track;

    public DownlinkPlayer(int usage) {
        this.usage = usage;
    }

    public final synchronized void prepare() {
        if (track == null) {
            AudioFormat format = new AudioFormat.Builder()
                    .setSampleRate(16000)
                    .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                    .build();
            track = new AudioTrack.Builder()
                    .setAudioAttributes(new AudioAttributes.Builder().setUsage(usage).build())
                    .setAudioFormat(format)
                    .setBufferSizeInBytes(AudioTrack.getMinBufferSize(16000, AudioFormat.CHANNEL_OUT_MONO,
                            AudioFormat.ENCODING_PCM_16BIT))
                    .setTransferMode(AudioTrack.MODE_STREAM)
                    .build();
        }
        track.play();
    }

    public final synchronized void write(byte[] data) {
        if (track != null) {
            track.write(data, 0, data.length);
        }
    }

    public final synchronized void stop() {
        if (track != null) {
            track.stop();
            track.flush();
        }
    }

    public final synchronized void release() {
        if (track != null) {
            track.release();
            track = null;
        }
    }
}
