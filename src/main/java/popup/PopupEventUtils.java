package popup;

import android.view.accessibility.AccessibilityEvent;

/**
 * Tells popup windows (menus, spinners' drop-downs, dialogs) from other window-state changes.
 */
public final class PopupEventUtils {
    public static boolean isPopupEvent(AccessibilityEvent event) {
        CharSequence className = event.getClassName();
        if (className == null) {
            return false;
        }
        String name = className.toString();
        return name.contains("PopupWindow") || name.endsWith("Dialog") || name.contains("ListPopupWindow");
    }
}
