/*
 * Receives the asynchronous result of a CTA-allowed check as a Kotlin Function1. True marks the
 * engine allowed and starts it. False posts a follow-up task on the engine's handler, but only
 * while an AI capability object exists.
 */
package app.asr.engine;

import android.os.Handler;

import app.support.TaskRunnable;
import kotlin.jvm.functions.Function1;

import logging.Logger2;

public final class CtaCheckCallback implements Function1 {
  public final MultichannelRecognizer engine;

  public CtaCheckCallback(MultichannelRecognizer engine) {
    this.engine = engine;
  }

  @Override
  public final Object invoke(Object value) {
    Boolean result = (Boolean) value;
    Logger2.info("SiEngineHelper", "checkIfCtaAllowed: " + result);
    boolean cta = result;
    if (cta) {
      engine.ctaAllowed = true;
      MultichannelRecognizer.startEngine(engine);
    } else if (engine.aiCapability != null){
      Handler handler = engine.getHandler();
      handler.post(new TaskRunnable(4, this));
    }
    return null;
  }
}
