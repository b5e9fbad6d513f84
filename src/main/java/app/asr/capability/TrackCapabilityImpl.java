/*
 * Watches SDK tracking messages for a failed connection result. When one appears, it ends an
 * ongoing recognition on the UI thread with an error report. It never consumes a message, since
 * the method always returns false.
 */
package app.asr.capability;

import com.miui.accessibility.common.utils.ThreadUtil;
import com.xiaomi.ai.android.capability.TrackCapability;
import com.xiaomi.ai.android.core.Engine;

import speech.engine.XiaoaiSpeechEngine;

public final class TrackCapabilityImpl extends TrackCapability {
  public XiaoaiSpeechEngine speechEngine;

  public TrackCapabilityImpl(Engine engine) {
    super(engine);
  }

  @Override
  public boolean onEventTrack(String trackMsg) {
    boolean initFailed = trackMsg != null && trackMsg.contains("\"sdk.connect.result\":\"failed\"");
    if (initFailed) {
      ThreadUtil.postOnUiThread(new Runnable() {
        @Override
        public void run() {
          XiaoaiSpeechEngine engine = speechEngine;
          // Clearing recognizing before reporting means several failure messages during one
          // recognition produce only one error report.
          if (engine != null && engine.recognizing) {
            engine.recognizing = false;
            engine.reportError(40010006, "asr_socket_on_closed", "initFail");
          }
        }
      });
    }
    return false;
  }
}
