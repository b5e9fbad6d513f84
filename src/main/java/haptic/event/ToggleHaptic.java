/*
 * Plays the toggle feedback after logging the call. Mode 1 requests effect 188 with a null event
 * rather than the incoming one, and other modes play toggleFile with 0 as the last argument. The
 * constructor leaves toggleFile unassigned.
 */
package haptic.event;

import android.content.Context;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import app.haptic.AacHapticWrapper;
import app.haptic.BaseHaptic;

import java.io.File;

public final class ToggleHaptic extends BaseHaptic {

    public File toggleFile;

    public ToggleHaptic(Context context) {
        super(context);
    }

    @Override
    public void performHaptic(int mode, AccessibilityNodeInfo node, int type, AccessibilityEvent event) {
        logHaptic(mode, node, type, toggleFile);

        if (mode == 1) {
            AacHapticWrapper.getInstance().performHapticForEvent(188, null);
        } else {
            AacHapticWrapper.getInstance().playHapticFile(mode, toggleFile, 0);
        }
    }
}
