/*
 * Chooses a haptic for two event types. Type 0 uses the general signal list and event id 183, and
 * type 1 uses the highlight list and id 182. Status 1 plays the platform haptic for the
 * accessibility event, and any other status plays the chosen signal file with that status. Other
 * event types produce neither a haptic nor a log.
 */
package app.haptic2;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import app.haptic.AacHapticWrapper;
import app.haptic.BaseHaptic;

import com.miui.accessibility.common.utils.FileUtils;
import com.miui.accessibility.haptic.HapticAccessibilityService;

import java.io.File;

public final class RtpSignalHaptic extends BaseHaptic {

  public final File highlightSignalFile;
  public final File rtpSignalFile;

  public RtpSignalHaptic(HapticAccessibilityService service) {
    super(service);
    // Both signal lists are copied out of assets once, at construction, and every later haptic
    // reuses these File objects.
    this.rtpSignalFile = FileUtils.copyFromAssetsToFilesDir(service, "signal_list_rtp.json");
    this.highlightSignalFile =
        FileUtils.copyFromAssetsToFilesDir(service, "signal_list_highlight_rtp.json");
  }

  @Override
  public final void performHaptic(
      int status, AccessibilityNodeInfo node, int eventType, AccessibilityEvent aEvent) {
    Object rtpFile = null;
    if (eventType != 0) {
      if (eventType == 1) {
        logHaptic(status, node, eventType, highlightSignalFile);
        if (status == 1) {
          AacHapticWrapper.getInstance().performHapticForEvent(182, aEvent);
        } else {
          rtpFile = highlightSignalFile;
        }
      }
    } else {
      logHaptic(status, node, eventType, rtpSignalFile);
      if (status == 1) {
        AacHapticWrapper.getInstance().performHapticForEvent(183, aEvent);
      } else {
        rtpFile = rtpSignalFile;
      }
    }
    if (rtpFile != null) {
      AacHapticWrapper wrapper = AacHapticWrapper.getInstance();
      wrapper.getClass();
      wrapper.playHapticFile(status, (File) rtpFile, 0);
    }
  }
}
