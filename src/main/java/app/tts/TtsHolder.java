/*
 * Mutable slot for the speech engine, and stop handling skips the engine while this slot is null.
 */
package app.tts;

import android.speech.tts.TextToSpeech;

public final class TtsHolder {

  public TextToSpeech tts;

  public TtsHolder() {
  }
}
