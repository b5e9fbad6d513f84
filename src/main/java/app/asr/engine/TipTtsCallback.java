/*
 * Receives tip speech playback events and forwards them to a playback listener, unless the
 * playback has timed out. For each accepted event it posts a follow-up task to a background
 * thread. The thread's handler is created lazily and reused, so those tasks run one at a time in
 * posting order. Playback start also posts a status update to the UI thread through the shared
 * MessageController. Once timedOut is set, start events post a stop status instead, and data and
 * finish events are dropped.
 */
package app.asr.engine;

import android.os.Handler;
import android.os.HandlerThread;

import com.miui.accessibility.common.utils.ThreadUtil;
import com.miui.accessibility.simultaneous.interpretation.SiRecognitionService;
import com.xiaomi.ai.vision.sdk.callback.TtsCallback;

import java.io.FileOutputStream;

import app.interpretation.MessageController;
import app.interpretation.StartTtsStatusTask;
import app.interpretation.StopTtsStatusTask;
import app.overlay.DeferredAction;
import logging.Logger2;
import tasks.TipDataTask;
import tasks.TipTimeoutTask;

public final class TipTtsCallback implements TtsCallback {
  public static TipTtsCallback instance;
  public FileOutputStream outputStream;
  public boolean saving;
  public Handler handler;
  public final SiRecognitionService.PlaybackCallback listener;
  public String text;
  /**
   * volatile because it is read by the callback methods, which can run on a thread other than the
   * one that sets it.
   */
  public volatile boolean timedOut;

  public TipTtsCallback(SiRecognitionService.PlaybackCallback listener) {
    this.listener = listener;
  }

  @Override
  public final void onPlayFinish(String utteranceId) {
    Logger2.info("TipTtsHelper", "onPlayFinish: " + utteranceId + ", isTimeOut = " + timedOut);
    // After a timeout the listener is not told the playback ended, and no follow-up task is
    // queued.
    if (timedOut) return;
    listener.onPlayEnd();
    Handler handler = this.getHandler();
    handler.post(new TipTimeoutTask(4, this));
  }

  @Override
  public final void onPlayStart(String utteranceId, int streamType) {
    Logger2.info("TipTtsHelper", "onPlayStart: " + utteranceId + ", isTimeOut = " + timedOut);
    // A start that arrives after the timeout still clears the UI status by posting
    // StopTtsStatusTask, so the UI does not show a tip that will never be played.
    if (timedOut) {
      MessageController controller = MessageController.getInstance();
      synchronized (controller) {
        ThreadUtil.postOnUiThread(new StopTtsStatusTask(controller, 1));
      }
      return;
    }

    this.listener.onPlayStart();
    MessageController controller = MessageController.getInstance();
    // The task is posted while holding the controller's monitor, so this post is serialized with
    // other code that locks the same controller.
    synchronized (controller) {
      ThreadUtil.postOnUiThread(new StartTtsStatusTask(controller, 1));
    }
    Handler handler = this.getHandler();
    DeferredAction action = new DeferredAction(5, this);
    handler.post(action);
  }

  @Override
  public final void onSpeak(String arg1, String arg2, String arg3) {}

  @Override
  public final void onReceiveData(String utteranceId, byte[] data) {
    Logger2.verbose("TipTtsHelper", "onReceiveData: " + utteranceId + ", isTimeOut = " + this.timedOut);
    if (this.timedOut) return;
    // The listener receives the chunk directly on the callback thread. A copy of the work,
    // carrying the same array, is also queued on the background handler.
    listener.onPlaying(data);
    Handler handler = getHandler();
    TipDataTask task = new TipDataTask(2, this, data);
    handler.post(task);
  }

  /**
   * Creates the handler on the first call, on a new HandlerThread that is started first so
   * getLooper() returns its looper. Later calls return the same handler.
   */
  public final Handler getHandler() {
    if (handler == null) {
      HandlerThread thread = new HandlerThread("SI_SAVE_TIP_TTS");
      thread.start();
      handler = new Handler(thread.getLooper());
    }
    return handler;
  }
}
