// Stand-in for the vendor system's miui.media.MiuiAudioPlaybackRecorder (platform API, not served).
// A plain device has no vendor playback recorder: the app records in-device playback through its
// standard AudioRecord source instead.
package miui.media;

public class MiuiAudioPlaybackRecorder {

    public static boolean isSupportMiuiPlaybackRecorder() {
        return false;
    }
}
