package audio;

import android.media.AudioAttributes;
import android.os.Handler;
import android.os.HandlerThread;

import app.message.ViewActionRunnable;

import com.xiaomi.ai.vision.sdk.ActionRunnable;

/**
 * Plays the translated speech of interpretation on its own thread: the uplink player speaks into
 * the call, the downlink player to the device's user. startPlaying prepares them (ViewActionRunnable
 * 3), postData queues audio, stopPlaying stops them (ActionRunnable 2) and tells playbackListener.
 */
public final class AudioPlayerManager {
    private static AudioPlayerManager instance;

    public final DownlinkPlayer uplinkPlayer = new DownlinkPlayer(AudioAttributes.USAGE_VOICE_COMMUNICATION);
    public DownlinkPlayer secondaryPlayer;
    public final DownlinkPlayer downlinkPlayer = new DownlinkPlayer(AudioAttributes.USAGE_MEDIA);
    public DownlinkPlayer auxPlayer;
    public PlaybackListener playbackListener;
    private final HandlerThread thread = new HandlerThread("AudioPlayerManager");
    private final Handler handler;

    private AudioPlayerManager() {
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static synchronized AudioPlayerManager getInstance(PlaybackListener listener) {
        if (instance == null) {
            instance = new AudioPlayerManager();
        }
        instance.playbackListener = listener;
        return instance;
    }

    public final Handler getHandler() {
        return handler;
    }

    public final void startPlaying() {
        new ViewActionRunnable(3, this).run();
    }

    public final void postData(byte[] audio) {
        uplinkPlayer.write(audio);
    }

    public final void stopPlaying() {
        new ActionRunnable(2, this).run();
    }

    public final void release() {
        synchronized (AudioPlayerManager.class) {
            if (instance == this) {
                instance = null;
            }
        }
        handler.removeCallbacksAndMessages(null);
        thread.quitSafely();
        uplinkPlayer.release();
        downlinkPlayer.release();
    }
}
