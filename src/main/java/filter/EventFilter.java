package filter;

import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;

/**
 * Window-state changes that are no page or app transition: toasts and the input method window.
 */
public final class EventFilter {
    public static boolean isIgnored(AccessibilityEvent event) {
        CharSequence className = event.getClassName();
        return TextUtils.equals("android.widget.Toast", className)
                || TextUtils.equals("android.widget.Toast$TN", className)
                || TextUtils.equals("android.inputmethodservice.SoftInputWindow", className);
    }
}
