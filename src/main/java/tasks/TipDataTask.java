package tasks;

import java.io.IOException;

import app.asr.engine.TipTtsCallback;
import logging.Logger2;

/**
 * Appends one chunk of tip TTS audio to the file that the start task opened; without an open file
 * the chunk is only played, not saved.
 */
public final class TipDataTask implements Runnable {
  public final int kind;
  public final TipTtsCallback callback;
  public final byte[] data;

  public TipDataTask(int kind, TipTtsCallback callback, byte[] data) {
    this.kind = kind;
    this.callback = callback;
    this.data = data;
  }

  @Override
  public final void run() {
    if (callback.outputStream == null || data == null) return;
    try {
      callback.outputStream.write(data);
    } catch (IOException e) {
      Logger2.error("TipTtsHelper", "onReceiveData IOException", e);
    }
  }
}
