/*
 * Same behaviour as QuietHaptic: performHaptic is empty, so the event leaves no log entry and
 * plays nothing in any mode.
 */
package haptic.event;

import android.content.Context;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import app.haptic.BaseHaptic;

/**
 * 静默事件
 */
public final class SilentHaptic extends BaseHaptic {

    public SilentHaptic(Context context) {
        super(context);
    }

    @Override
    public void performHaptic(int mode, AccessibilityNodeInfo node, int type, AccessibilityEvent event) {

    }
}
