package theme;

import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import accessibility.feedback.NodeTypeResolver;

/**
 * The choice popups of Settings (theme, font size, dark mode): their rows play the checkable
 * haptic (type 10) whatever their view class.
 */
public final class SettingsThemePopup {
    public static boolean process(int level, NodeTypeResolver dispatcher, AccessibilityEvent event,
            AccessibilityNodeInfo node, AccessibilityNodeInfo parent) {
        if (parent == null || !TextUtils.equals("com.android.settings", parent.getPackageName())) {
            return false;
        }
        if (TextUtils.equals("android:id/select_dialog_listview", parent.getViewIdResourceName())) {
            NodeTypeResolver.dispatchToHandler(level, 10, node, 0, event);
            return true;
        }
        return false;
    }
}
