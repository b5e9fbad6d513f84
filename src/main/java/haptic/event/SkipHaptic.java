/*
 * Records the event through logHaptic with a null file and writes a debug note, but plays nothing;
 * unlike the empty handlers, skipped events stay visible in the log.
 */
package haptic.event;

import android.content.Context;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import app.haptic.BaseHaptic;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

public final class SkipHaptic extends BaseHaptic {
    public SkipHaptic(Context context) {
        super(context);
    }

    @Override
    public void performHaptic(int mode, AccessibilityNodeInfo node, int type, AccessibilityEvent event) {
        logHaptic(mode, node, type, null);
        MiuiA11yLogUtil.logDebugIfLoggable("AACHapticUtilsWrapper", "no need to haptic");
    }
}
