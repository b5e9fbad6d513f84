/*
 * Runs one of two unrelated jobs, chosen by type. Type 0 handles a speech result code. It may show
 * a toast or reconnect both links, and it may then forward the message to the service callback.
 * Any other type plays a floating exit animation on a container's first child. A listener attached
 * to that animation reaches the activity only through a WeakReference.
 */
package app.asr.engine;

import android.view.View;
import android.view.ViewGroup;

import com.miui.accessibility.common.utils.ToastUtils;
import com.miui.accessibility.simultaneous.interpretation.SiRecognitionService;

import java.lang.ref.WeakReference;

import miuix.animation.base.AnimConfig;
import miuix.appcompat.app.floatingactivity.FloatingAnimHelper;
import miuix.appcompat.app.floatingactivity.SingleAppFloatingLifecycleObserver;
import miuix.appcompat.app.AppCompatActivity;

public final class ResultDispatchTask implements Runnable {

  /**
   * Selects the branch: 0 is speech handling and any other value is the animation. The meaning of
   * the three Object fields depends on it.
   */
  public final int type;
  public final Object mContext;
  public final Object mResult;
  public final Object mExtra;

  public ResultDispatchTask(Object context, Object result, Object extra, int type) {
    this.type = type;
    mContext = context;
    mResult = result;
    mExtra = extra;
  }

  @Override
  public final void run() {
    // For type 0: mContext is a SpeechResultCallback, mResult a boxed Integer code, and mExtra the
    // error text. For other types: mResult is a ViewGroup, mExtra the activity, and mContext is
    // not read.
    int workType = this.type;
    if (workType == 0) {
      MultichannelRecognizer.SpeechResultCallback speechtask = (MultichannelRecognizer.SpeechResultCallback) mContext;
      int inputKey = (Integer) mResult;
      String resultMsg = (String) mExtra;

      MultichannelRecognizer engine;
      // Example: 401 shows a toast and then breaks to onServiceError. 500 reconnects uplink and
      // downlink and returns without reporting. 2004 returns silently. An unlisted code such as 7
      // skips the toast and only reports.
      switch (inputKey) {
        case 1000:
          ToastUtils.show(speechtask.outer.context, 2131821282);
          break;
        case 401:
          ToastUtils.show(speechtask.outer.context, 2131821282);
          break;
        case 500:
          engine = speechtask.outer;
          engine.reconnectUplink();
          engine.reconnectDownlink();
          return;
        case 40010008:
        case 40010007:
        case 40010006:
          ToastUtils.show(speechtask.outer.context, 2131821145);
          break;
        case 2004:
          return;
        default:
          break;
      }
      if (speechtask.outer.serviceCallback != null) {
        SiRecognitionService.CtaCallback2 adapter = (SiRecognitionService.CtaCallback2) speechtask.outer.serviceCallback;
        adapter.onServiceError(resultMsg);
      }
    } else {
      // mResult must be a ViewGroup, or the cast throws. With no first child nothing is animated
      // and the activity is not handed to any listener.
      View child = ((ViewGroup) (View) mResult).getChildAt(0);
      if (child == null) {
        return;
      }
      AnimConfig config = FloatingAnimHelper.obtainAnimConfig(0);
      AppCompatActivity activity = (AppCompatActivity) mExtra;
      SingleAppFloatingLifecycleObserver.FinishListener listener = new SingleAppFloatingLifecycleObserver.FinishListener();
      listener.activityRef = new WeakReference<AppCompatActivity>(activity);
      config.addListeners(listener);
      FloatingAnimHelper.animate(child, config);
    }
  }
}
