/*
 * Forwards every speech Pair to the callback with false, without filtering by id or code.
 */
package app.tts;

import android.util.Pair;

import java.util.function.BiConsumer;

public final class TtsSpeakConsumer implements BiConsumer {
  @Override
  public final void accept(Object obj, Object obj2) {
    ((TtsHelper.TtsCallback) obj).handleCallback((Pair) obj2, false);
  }
}
