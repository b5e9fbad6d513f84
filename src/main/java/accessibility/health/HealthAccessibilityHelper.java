/*
 * Decides whether an accessibility event from the fixed health app package is handled here. If it
 * is, the event goes to NodeTypeResolver.dispatchToHandler with one of two fixed handler codes and
 * the method returns true. Otherwise it returns false so the caller can handle it elsewhere. Two
 * checks run in order: a scroll-view text match first, then the shared static id list.
 */
package accessibility.health;

import accessibility.feedback.NodeTypeResolver;

import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.miui.accessibility.common.utils.AccessibilityUtils;

import java.util.ArrayList;

public final class HealthAccessibilityHelper {
    /**
     * These ids are compared with the view id of source in handleHealthEvent. The list is public,
     * static and mutable, so anything added to it widens what gets handled.
     */
    public static final ArrayList<String> healthViewIds = new ArrayList<>();

    static {
        healthViewIds.add("com.mi.health:id/layout_about");
        healthViewIds.add("com.mi.health:id/layout_sync");
        healthViewIds.add("com.mi.health:id/layout_data_source");
        healthViewIds.add("com.mi.health:id/layout_feedback");
    }

    public static boolean handleHealthEvent(int actionId, NodeTypeResolver nodeTypeResolver, AccessibilityEvent event, AccessibilityNodeInfo source, AccessibilityNodeInfo node) {
        if (node == null || !TextUtils.equals("com.mi.health", node.getPackageName())) {
            return false;
        }

        CharSequence text = AccessibilityUtils.getEventTextOrDescription(event);
        
        // The two-child horizontal scroll view case runs before the id list, so it wins when both
        // could match. It passes source with code 31.
        if (TextUtils.equals("android.widget.HorizontalScrollView", node.getClassName()) && node.getChildCount() == 2) {
            if (TextUtils.equals("健康", text) || TextUtils.equals("运动", text)) {
                NodeTypeResolver.dispatchToHandler(actionId, 31, source, 0, null);
                return true;
            }
        }

        // If not handled by the specific case above, check the general list
        for (String id : healthViewIds) {
            // The id check reads source, but the dispatch below passes node with code 23, unlike
            // the case above.
            if (!TextUtils.equals(id, source.getViewIdResourceName())) {
                continue;
            }
            NodeTypeResolver.dispatchToHandler(actionId, 23, node, 0, null);
            return true;
        }

        return false;
    }
}
