/*
 * Turns SDK error reports into an engine error callback. Each error is logged on the calling
 * thread. Its code and message are then passed to the speech engine from the UI thread.
 */
package app.asr.capability;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.ThreadUtil;
import com.xiaomi.ai.android.capability.ErrorCapability;
import com.xiaomi.ai.error.AivsError;

import speech.engine.RecognitionEndCallback;

public final class ErrorCapabilityImpl extends ErrorCapability {

  /**
   * Must be set before the first error arrives. It is read when the posted task runs, not when
   * onError is called.
   */
  public RecognitionEndCallback callback;

  @Override
  public final void onError(AivsError error) {
    MiuiA11yLogUtil.e("ErrorCapabilityImpl", "ErrorCapabilityImpl receive error code:" + error.getErrorCode() + " :message" + error.getErrorMessage());
    ThreadUtil.postOnUiThread(new Runnable() {
      @Override
      public void run() {
        RecognitionEndCallback recognitionCallback = callback;
        MiuiA11yLogUtil.e("MiuiXiaoaiSpeechEngineH", "onError code: " + error.getErrorCode() + ", errorMsg => " + error.getErrorMessage());
        int errorCode = error.getErrorCode();
        String errorMessage = error.getErrorMessage();
        recognitionCallback.speechEngine.onError(errorCode, errorMessage);
      }
    });
  }
}
