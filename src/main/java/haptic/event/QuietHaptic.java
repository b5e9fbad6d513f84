/*
 * Turns an event into no feedback at all; performHaptic has an empty body, so unlike SkipHaptic it
 * does not even call logHaptic.
 */
package haptic.event;

import android.content.Context;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import app.haptic.BaseHaptic;

/**
 * 静默事件
 */
public final class QuietHaptic extends BaseHaptic {

    public QuietHaptic(Context context) {
        super(context);
    }

    @Override
    public void performHaptic(int mode, AccessibilityNodeInfo node, int type, AccessibilityEvent event) {

    }
}
