/*
 * Deferred call that starts speech synthesis on the recognizer's AI capability. Text, utterance id
 * and callback are captured when the task is built. The capability and the error callback are read
 * from the engine only when the task runs.
 */
package app.asr.engine;

import com.xiaomi.ai.vision.sdk.AiCapability;
import com.xiaomi.ai.vision.sdk.callback.ErrorCallback;

public final class StartTtsTask implements Runnable {
  public final MultichannelRecognizer mOuter;
  public final String mText;
  public final String mUtteranceId;
  public final TipTtsCallback mCallback;

  public StartTtsTask(final MultichannelRecognizer outer, final String text, final String utteranceId, final TipTtsCallback callback) {
    mOuter = outer;
    mText = text;
    mUtteranceId = utteranceId;
    mCallback = callback;
  }

  @Override
  public final void run() {
    // Read at run time: if the capability has been cleared by then, the task does nothing and the
    // callback gets no events.
    AiCapability aiCapability = mOuter.aiCapability;
    if (aiCapability != null) {
      ErrorCallback errCb = mOuter.ttsErrorCallback;
      aiCapability.startTts(mText, mUtteranceId, mCallback, errCb);
    }
  }
}
