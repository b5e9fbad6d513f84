package accessibility.deskclock;

import accessibility.feedback.NodeTypeResolver;

import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.miui.accessibility.common.utils.AccessibilityUtils;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

import haptic.event.AlarmDialogHaptic;

import java.util.ArrayList;

public final class DeskclockAccessibilityHelper {
    public static final ArrayList<String> alarmLabels = new ArrayList<>();

    static {
        alarmLabels.add("添加闹钟");
        alarmLabels.add("添加时钟");
        alarmLabels.add("开始倒计时");
        alarmLabels.add("开始");
    }

    /**
     * Returns true only when feedback was dispatched for a deskclock node. A null root or another
     * package gives false.
     */
    public static boolean handleDeskclockEvent(int feedbackType, NodeTypeResolver resolver, AccessibilityEvent event, AccessibilityNodeInfo node, AccessibilityNodeInfo root) {
        if (root != null && TextUtils.equals("com.android.deskclock", root.getPackageName())) {
            final CharSequence label = AccessibilityUtils.getEventTextOrDescription(event);
            if (alarmLabels.contains(label.toString())) {
                MiuiA11yLogUtil.logDebugIfLoggable("DeskclockHaptic", "hapticButton" + label.toString());
                // Matching labels on TextView nodes play no haptic here and fall through to the
                // view-id check.
                if (!TextUtils.equals("android.widget.TextView", node.getClassName())) {
                    AlarmDialogHaptic.getInstance().handleConfirm(feedbackType);
                    return true;
                }
            }

            // Reached for unmatched labels and for matched TextView nodes.
            final String viewID = node.getViewIdResourceName();
            if (TextUtils.isEmpty(viewID)) {
                return false;
            } else {
                // Ids not listed here fall through to false.
                switch (viewID) {
                    case "com.android.deskclock:id/start_btn":
                    case "com.android.deskclock:id/center_btn":
                    case "com.android.deskclock:id/end_btn":
                        AlarmDialogHaptic.getInstance().handleConfirm(feedbackType);
                        return true;
                    // These ids go through the resolver with type 8 instead of the confirm haptic.
                    // The system id below uses type 23.
                    case "com.android.deskclock:id/week":
                    case "com.android.deskclock:id/weather":
                        resolver.dispatchToHandler(feedbackType, 8, node, 0, null);
                        return true;
                    case "com.android.deskclock:id/system":
                        resolver.dispatchToHandler(feedbackType, 23, node, 0, null);
                        return true;
                }
            }
        }

        return false;
    }
}
