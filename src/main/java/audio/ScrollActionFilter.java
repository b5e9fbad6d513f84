package audio;

import android.media.AudioSystem;

/**
 * Applies the "force speaker" choice for recording in-device playback: while on, media plays through
 * the loudspeaker so the microphone can hear it; off gives the route back to the system.
 */
public final class ScrollActionFilter {
    private ScrollActionFilter() {
    }

    public static void setForceUse(boolean forceSpeaker) {
        AudioSystem.setForceUse(AudioSystem.FOR_MEDIA, forceSpeaker ? AudioSystem.FORCE_SPEAKER : AudioSystem.FORCE_NONE);
    }
}
