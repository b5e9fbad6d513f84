/*
 * Plays per-app haptic feedback for an accessibility event by matching the event's node against
 * items loaded into the DynamicHapticHelper singleton. haptic scans the package entries and, for
 * the node's package, tests each item in list order by view id, then by event text, then by parent
 * view id. The first test that passes on any item ends the search through hapticById. That method
 * either plays the item's haptic for the event or, for a negative id, only logs.
 */
package com.miui.accessibility.haptic.packageprocess.dynamic;

import accessibility.feedback.NodeTypeResolver;

import app.haptic.AacHapticWrapper;

import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.miui.accessibility.common.utils.AccessibilityUtils;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.haptic.HapticAccessibilityService;

import java.util.List;
import java.util.Map;

/**
 * Dynamic haptic feedback matched by view id, event text or parent view id.
 */
public class DynamicHaptic {
    private static final String TAG = "DynamicHaptic";
    private static final String LOG_PREFIX = "DynamicHaptic ";

    /**
     * @return whether a matching haptic item was found
     */
    public static boolean haptic(HapticAccessibilityService fragment, int index, NodeTypeResolver nodeTypeResolver,
                          AccessibilityEvent event, AccessibilityNodeInfo node, AccessibilityNodeInfo parentNode) {
        Map<String, List<HapticItem>> map = DynamicHapticHelper.getInstance(
                fragment).getHapticDataHolder().getPreMatchDataMap();

        CharSequence text = AccessibilityUtils.getEventTextOrDescription(event);
        String viewId = node.getViewIdResourceName();
        CharSequence packageName = node.getPackageName();
        String parentId = parentNode == null ? "" : parentNode.getViewIdResourceName();

        // Keys are compared with TextUtils.equals so that the CharSequence package name matches by
        // content. Entries for other packages are skipped.
        for (Map.Entry<String, List<HapticItem>> pre : map.entrySet()) {
            if (!TextUtils.equals(pre.getKey(), packageName)) {
                continue;
            }
            List<HapticItem> itemList = pre.getValue();
            for (HapticItem item : itemList) {
                // The checks run item by item, so an earlier item that matches only by parent id
                // wins over a later item with the same view id.
                if(!TextUtils.isEmpty(viewId) && TextUtils.equals(viewId, item.getViewId())) {
                    return hapticById(event, viewId, item, LOG_PREFIX + "no need to haptic: viewId:", LOG_PREFIX + "viewId:");
                }

                // The text test applies only to nodes without a view id, and it is a substring
                // test: an item with text "Send" matches the event text "Send message".
                if(TextUtils.isEmpty(viewId) && !TextUtils.isEmpty(item.getText())
                        && text.toString().contains(item.getText())) {
                    return hapticById(event, text, item, LOG_PREFIX + "no need to haptic text:", LOG_PREFIX + "text:");
                }

                // A missing parent yields "", which can never match here because items with an
                // empty parent id are skipped.
                if(!TextUtils.isEmpty(item.getParentId()) && TextUtils.equals(parentId, item.getParentId())) {
                    return hapticById(event, parentId, item, LOG_PREFIX + "no need to haptic parentViewId:", LOG_PREFIX + "parentViewId:");
                }
            }
        }
        return false;
    }

    /**
     * Returns true whenever it is reached, so a matched item with a negative haptic id still
     * reports a match while playing nothing.
     */
    public static boolean hapticById(AccessibilityEvent event, CharSequence desc, HapticItem hapiticItem,
                                      String logPrefixNoNeedHaptic, String logPrefix) {
        if (hapiticItem.getHapticId() < 0) {
            MiuiA11yLogUtil.logDebugIfLoggable(TAG, logPrefixNoNeedHaptic + desc);
        } else {
            AacHapticWrapper.getInstance().performHapticForEvent(hapiticItem.getHapticId(), event);
            MiuiA11yLogUtil.logDebugIfLoggable(TAG, logPrefix + desc + " hapticId:" + hapiticItem.getHapticId());
        }
        return true;
    }
}
