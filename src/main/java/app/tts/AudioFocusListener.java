/*
 * Audio focus listener that takes no action on any focus change, including in debug mode.
 */
package app.tts;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

  @Override
  public final void onAudioFocusChange(int focusChange) {
    if (TtsHelper.debug) {
    }
  }

  public AudioFocusListener() {
  }
}
