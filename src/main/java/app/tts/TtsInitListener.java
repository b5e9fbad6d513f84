/*
 * Engine init callback that stores the init status on the helper and replays one speak request
 * that was queued before init finished.
 */
package app.tts;

import android.speech.tts.TextToSpeech;
import android.util.Log;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

  public final TtsHelper helper;

  public TtsInitListener(TtsHelper ttsHelper) {
    this.helper = ttsHelper;
  }

  @Override
  public final void onInit(int status) {
    if (TtsHelper.debug) {
      this.helper.getClass();
      Log.d("TTSHelper", "buildRecognizeDataHolder completed: " + status);
    }
    TtsHelper ttsHelper = this.helper;
    ttsHelper.initStatus = status;
    TtsHelper.PendingSpeak pendingSpeak = ttsHelper.pendingSpeak;
    if (pendingSpeak == null) {
      return;
    }
    ttsHelper.speak(pendingSpeak.text, pendingSpeak.callback, pendingSpeak.params);
    // Cleared after the replay, so a later init callback can't speak the same request twice.
    ttsHelper.pendingSpeak = null;
  }
}
