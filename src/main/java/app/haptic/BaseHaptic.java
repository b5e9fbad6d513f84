/*
 * Base for haptic effect types: the default performHaptic does not vibrate and only writes a debug
 * line describing the request.
 */
package app.haptic;

import accessibility.feedback.CompatHelper;

import android.content.Context;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

import java.io.File;

/**
 * 震动效果基类
 */
public abstract class BaseHaptic {
    /**
     * Fixed at construction from CompatHelper.isCruxOrVenus() and never changed afterwards.
     */
    public final int hapticId = CompatHelper.isCruxOrVenus();

    /**
     * The context argument is neither stored nor used here.
     */
    public BaseHaptic(Context context) {
    }

    /**
     * 执行震动
     */
    public void performHaptic(int strategy, AccessibilityNodeInfo node, int destory, AccessibilityEvent event) {
        // The event is not passed on; the log call gets a null file, which prints as an empty
        // name.
        logHaptic(strategy, node, destory, null);
    }

    public final void logHaptic(int strategy, AccessibilityNodeInfo node, int destory, File file) {
        // A null file or node prints as empty text in the log line.
        String fileName = file != null ? file.getName() : "";
        String nodeInfo = node != null ? node.toString() : "";
        MiuiA11yLogUtil.logDebugIfLoggable("BaseHaptic", "Haptic Class:" + getClass().getSimpleName() + " getHapticType:" + strategy + " type:" + destory + " fileName: " + fileName + " node: " + nodeInfo);
    }
}
