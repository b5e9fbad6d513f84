/*
 * Plays the slide feedback after logging the call. Mode 1 requests effect 187 bound to the event,
 * and other modes play slideFile with 1 as the last argument. The constructor leaves slideFile
 * unassigned.
 */
package haptic.event;

import android.content.Context;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import app.haptic.AacHapticWrapper;
import app.haptic.BaseHaptic;

import java.io.File;

public final class SlideHaptic extends BaseHaptic {

    public File slideFile;

    public SlideHaptic(Context context) {
        super(context);
    }

    @Override
    public void performHaptic(int mode, AccessibilityNodeInfo node, int type, AccessibilityEvent event) {
        logHaptic(mode, node, type, slideFile);

        if (mode == 1) {
            AacHapticWrapper.getInstance().performHapticForEvent(187, event);
        } else {
            AacHapticWrapper.getInstance().playHapticFile(mode, slideFile, 1);
        }
    }
}
