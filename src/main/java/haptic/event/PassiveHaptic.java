/*
 * Handles its event class by doing nothing: performHaptic is empty, so it neither logs nor plays
 * anything in any mode.
 */
package haptic.event;

import android.content.Context;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import app.haptic.BaseHaptic;

public final class PassiveHaptic extends BaseHaptic {
    public PassiveHaptic(Context context) {
        super(context);
    }

    @Override
    public void performHaptic(int mode, AccessibilityNodeInfo node, int type, AccessibilityEvent event) {

    }
}
