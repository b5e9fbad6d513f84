/*
 * Mirrors speech playback in the message view. When playback starts or finishes, the engine's
 * current callback leads to a MessageContainerView, and a task that sets or clears the ongoing
 * message is posted to the UI thread. Raw PCM data is ignored.
 */
package app.asr.capability;

import com.miui.accessibility.asr.component.ui.MessageContainerView;
import com.miui.accessibility.asr.component.ui.MessageContainerView.TtsCallbackHolder;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.ThreadUtil;
import com.xiaomi.ai.android.capability.SpeechSynthesizerCapability;

import app.asr.ui.ClearOngoingMessageTask;
import app.asr.ui.SetOngoingMessageTask;

import callback.SpeechCallback;
import speech.engine.EngineHolder;

public final class SpeechSynthesizerCapabilityImpl extends SpeechSynthesizerCapability {
  /**
   * Must be set before playback callbacks arrive. Each callback reads the engine's current
   * SpeechCallback at that moment.
   */
  public EngineHolder callback;

  @Override
  public void onPlayStart(int mills) {
    MiuiA11yLogUtil.d("SpeechSynthesizerCapabilityImp", "onPlayStart: " + mills);
    SpeechCallback ttsCallback = callback.speechEngine.callback;
    if (ttsCallback != null) {
      // The callback must be a TtsCallbackHolder, or this cast fails. A missing or collected view
      // skips the update silently.
      TtsCallbackHolder viewHolder = (TtsCallbackHolder) ttsCallback;
      if (viewHolder.viewRef != null) {
        MessageContainerView messageContainerView = viewHolder.viewRef.get();
        if (messageContainerView != null) {
          ThreadUtil.postOnUiThread(new SetOngoingMessageTask(viewHolder, messageContainerView));

        }
      }
    }
  }

  @Override
  public void onPlayFinish() {
    MiuiA11yLogUtil.d("SpeechSynthesizerCapabilityImp", "onPlayFinish");
    SpeechCallback ttsCallback = callback.speechEngine.callback;
    if (ttsCallback != null) {
      TtsCallbackHolder viewHolder = (TtsCallbackHolder) ttsCallback;
      if (viewHolder.viewRef != null) {
        MessageContainerView messageContainerView = viewHolder.viewRef.get();
        if (messageContainerView != null) {
          ThreadUtil.postOnUiThread(new ClearOngoingMessageTask(messageContainerView, true));
        }
      }
    }
  }

  @Override
  public void onPcmData(byte[] bytes) {

  }
}
