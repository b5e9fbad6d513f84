/*
 * Marks the callback as started and logs once; later start events for the same callback are
 * ignored, and the Pair is never read.
 */
package app.tts;

import android.util.Pair;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

import java.util.function.BiConsumer;

public final class TtsStartConsumer implements BiConsumer {
  @Override
  public final void accept(Object obj, Object obj2) {
    TtsHelper.TtsCallback ttsCallback = (TtsHelper.TtsCallback) obj;
    Pair pair = (Pair) obj2;
    if (!ttsCallback.started) {
      ttsCallback.started = true;
      MiuiA11yLogUtil.e("CommonUtils", "onTTSStarted.");
    }
  }
}
