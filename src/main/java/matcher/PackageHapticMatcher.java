/*
 * Plays AlarmDialogHaptic's default effect at the given level when an event in one of the listed
 * shopping apps lands on an order or pay label. It returns true only when that effect played, so
 * the caller can tell the event was taken.
 */
package matcher;

import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import app.order.OrderActionLabels;
import app.packages.PackageLists;
import haptic.event.AlarmDialogHaptic;

import com.miui.accessibility.common.utils.AccessibilityUtils;

/**
 * The shopping apps without rules of their own: their order and pay buttons get the highlight
 * haptic.
 */
public final class PackageHapticMatcher {
    public static boolean handleEvent(int level, AccessibilityEvent event, AccessibilityNodeInfo node,
            AccessibilityNodeInfo parent) {
        // A null parent or package name counts as no match, as does any package outside the
        // shopping list.
        if (parent == null || parent.getPackageName() == null
                || !PackageLists.shoppingPackages.contains(parent.getPackageName().toString())) {
            return false;
        }
        CharSequence text = AccessibilityUtils.getEventTextOrDescription(event);
        // The text must equal a listed label exactly, and the node may have at most one child.
        if (!TextUtils.isEmpty(text) && OrderActionLabels.LABELS.contains(text.toString()) && node.getChildCount() < 2) {
            AlarmDialogHaptic.getInstance().performDefault(level);
            return true;
        }
        return false;
    }
}
