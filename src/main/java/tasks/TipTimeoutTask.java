package tasks;

import java.io.IOException;

import app.asr.engine.TipTtsCallback;
import logging.Logger2;

/**
 * Ends saving of a tip's TTS audio once playback has finished: the file is closed and dropped.
 */
public final class TipTimeoutTask implements Runnable {
  public final int kind;
  public final TipTtsCallback callback;

  public TipTimeoutTask(int kind, TipTtsCallback callback) {
    this.kind = kind;
    this.callback = callback;
  }

  @Override
  public final void run() {
    if (callback.outputStream == null) return;
    try {
      callback.outputStream.close();
    } catch (IOException e) {
      Logger2.error("TipTtsHelper", "onPlayFinish IOException", e);
    }
    callback.outputStream = null;
  }
}
