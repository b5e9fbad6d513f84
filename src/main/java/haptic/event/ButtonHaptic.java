/*
 * Logs the call, then plays the click feedback for any node. Mode 1 requests effect 175 tied to
 * the event, and other modes play clickFile with 1 as the last argument. The constructor leaves
 * clickFile unassigned.
 */
package haptic.event;

import android.content.Context;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import app.haptic.AacHapticWrapper;
import app.haptic.BaseHaptic;

import java.io.File;

public final class ButtonHaptic extends BaseHaptic {
    public File clickFile;
    public ButtonHaptic(Context context) {
        super(context);
    }

    @Override
    public void performHaptic(int mode, AccessibilityNodeInfo node, int type, AccessibilityEvent event) {
        logHaptic(mode, node, type, clickFile);

        if (mode == 1) {
            AacHapticWrapper.getInstance().performHapticForEvent(175, event);
        } else {
            AacHapticWrapper.getInstance().playHapticFile(mode, clickFile, 1);
        }
    }
}
