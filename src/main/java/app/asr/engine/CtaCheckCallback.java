package app.asr.engine;

import android.os.Handler;

import app.support.TaskRunnable;
import app.util.function.BooleanCallback;

import logging.Logger2;

public final class CtaCheckCallback implements BooleanCallback {
  public final MultichannelRecognizer engine;

  public CtaCheckCallback(MultichannelRecognizer engine) {
    this.engine = engine;
  }

  @Override
  public final Object invoke(Object value) {
    Boolean result = (Boolean) value;
    Logger2.log("SiEngineHelper", "checkIfCtaAllowed: " + result);
    boolean cta = result;
    // True starts the engine at once; false posts a follow-up task on the engine handler, and only
    // while aiCapability is set.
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
