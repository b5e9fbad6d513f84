/*
 * Runnable whose only action is to write a stop message at error level.
 */
package app.tts;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

public final class TtsStopRunnable implements Runnable {

  @Override
  public final void run() {
    MiuiA11yLogUtil.e("CommonUtils", "onTTSStopped.");
  }

  public TtsStopRunnable() {
  }
}
