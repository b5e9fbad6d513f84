/*
 * Forwards an error result to the callback with false, but only when the Pair's Integer second is
 * 0; other codes are dropped.
 */
package app.tts;

import android.util.Pair;

import java.util.function.BiConsumer;

public final class TtsErrorConsumer implements BiConsumer {
  @Override
  public final void accept(Object obj, Object obj2) {
    TtsHelper.TtsCallback ttsCallback = (TtsHelper.TtsCallback) obj;
    Pair pair = (Pair) obj2;
    ttsCallback.getClass();
    if (((Integer) pair.second).intValue() == 0) {
      ttsCallback.handleCallback(pair, false);
    }
  }
}
