/*
 * Handles the answer to a CTA permission request for the recognizer engine. When the answer
 * arrives through onResult, it stores it on the engine. A grant starts the engine. A refusal is
 * reported as a service error, but only when a service callback is registered.
 */
package app.asr.engine;

import com.miui.accessibility.simultaneous.interpretation.SiRecognitionService;
import com.xiaomi.ai.vision.sdk.callback.CtaCallback;

import logging.Logger2;

public final class CtaAccreditCallback implements CtaCallback {
  /**
   * Gives access to the engine whose consent state this callback updates.
   */
  public final CtaCheckCallback helper;

  public CtaAccreditCallback(CtaCheckCallback helper) {
    this.helper = helper;
  }

  @Override
  public final void onShow() {}

  @Override
  public final void onResult(boolean success) {
    Logger2.info("SiEngineHelper", "requestCtaAccredit: " + success);
    // Stored before branching, so the flag matches the latest answer whether it is true or false.
    helper.engine.ctaAllowed = success;
    if (success) {
      MultichannelRecognizer.startEngine(helper.engine);
      return;
    }
    Logger2.info("SiEngineHelper", "Cta is not Allowed");
    // With no service callback registered, a refusal is only logged.
    if (helper.engine.serviceCallback == null) return;
    SiRecognitionService.CtaCallback2 callback = (SiRecognitionService.CtaCallback2)helper.engine.serviceCallback;
    callback.onServiceError("Cta is not Allowed");
  }
}
