/*
 * On a stop event, halts the engine only when the Pair's first id equals the helper's current id
 * and an engine exists. The callback always receives the Pair with true.
 */
package app.tts;

import android.speech.tts.TextToSpeech;
import android.util.Pair;

import java.util.function.BiConsumer;

public final class TtsStopConsumer implements BiConsumer {
  @Override
  public final void accept(Object obj, Object obj2) {
    final TtsHelper.TtsCallback ttsCallback = (TtsHelper.TtsCallback) obj;
    Pair pair = (Pair) obj2;
    ttsCallback.getClass();
    if (((String) pair.first).equals(ttsCallback.outer.currentId)) {
      TextToSpeech textToSpeech = ttsCallback.outer.ttsHolder.tts;
      if (textToSpeech != null) {
        textToSpeech.stop();
      }
    }
    ttsCallback.handleCallback(pair, true);
  }
}
