/*
 * Picks between a default signal and an input-box signal based on the node's content description.
 * It then plays the platform event haptic when status is 1, or the chosen signal file otherwise.
 */
package app.haptic2;

import android.content.Context;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import app.haptic.AacHapticWrapper;
import app.haptic.BaseHaptic;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

import java.io.File;

public final class SearchBoxHaptic extends BaseHaptic {

  /**
   * Neither file is assigned in this class, so until a caller sets them, the branch for a status
   * other than 1 passes null to playHapticFile.
   */
  public File defaultSignalFile;
  public File inputBoxSignalFile;

  @Override
  public final void performHaptic(
      int status, AccessibilityNodeInfo node, int eventType, AccessibilityEvent aEvent) {
    Object rtpFile = defaultSignalFile;
    int hapticId = 189;
    // A null description takes the default branch, while a description containing the fixed text
    // switches to the input-box file and id 179.
    if (node.getContentDescription() == null
        || !node.getContentDescription().toString().contains("搜索")) {
      logHaptic(status, node, eventType, defaultSignalFile);
    } else {
      rtpFile = inputBoxSignalFile;
      hapticId = 179;
      MiuiA11yLogUtil.logDebugIfLoggable(
          "BaseHaptic",
          "Haptic Type: " + SearchBoxHaptic.class.getName() + " signal_inputbox_rtp.json");
    }
    if (status != 1) {
      AacHapticWrapper wrapper = AacHapticWrapper.getInstance();
      wrapper.getClass();
      wrapper.playHapticFile(status, (File) rtpFile, 0);
    } else {
      AacHapticWrapper.getInstance().performHapticForEvent(hapticId, aEvent);
    }
  }

  public SearchBoxHaptic(Context context) {
    super(context);
  }
}
