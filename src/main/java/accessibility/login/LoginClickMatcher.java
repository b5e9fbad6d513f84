/*
 * Picks a haptic cue for accessibility events when the root window belongs to the account package
 * checked below. The event's text is tried first against two exact-match lists, then the source's
 * view resource id against fixed ids. A true result means a cue was played through the
 * AlarmDialogHaptic singleton, and false means nothing matched.
 */
package accessibility.login;

import haptic.event.AlarmDialogHaptic;

import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.miui.accessibility.common.utils.AccessibilityUtils;

import java.util.ArrayList;

public final class LoginClickMatcher {

    public static final ArrayList<String> nextStepTexts = new ArrayList<>();
    /**
     * These texts get the confirm cue only when the source's class is a plain Button.
     */
    public static final ArrayList<String> loginButtonTexts = new ArrayList<>();

    static {
        nextStepTexts.add("下一步");
        loginButtonTexts.add("立即登录");
        loginButtonTexts.add("登录");
    }

    public static boolean handleLoginEvent(
            int eventType,
            AccessibilityEvent event,
            AccessibilityNodeInfo eventSource,
            AccessibilityNodeInfo rootNode) {
        if (rootNode == null || !TextUtils.equals("com.xiaomi.account", rootNode.getPackageName())) {
            return false;
        }

        CharSequence content = AccessibilityUtils.getEventTextOrDescription(event);
        if (!TextUtils.isEmpty(content)) {
            // Matches compare the whole text. The next-step list is tried first, so a text in both
            // lists gets the default cue.
            if (nextStepTexts.contains(content.toString())) {
                AlarmDialogHaptic.getInstance().performDefault(eventType);
                return true;
            } else if (loginButtonTexts.contains(content.toString())
                    && TextUtils.equals("android.widget.Button", eventSource.getClassName())) {
                AlarmDialogHaptic.getInstance().handleConfirm(eventType);
                return true;
            }
        }
        // With no text match the view id decides, and an empty id returns false.
        String viewId = eventSource.getViewIdResourceName();
        if (TextUtils.isEmpty(viewId)) {
            return false;
        }

        switch (viewId) {
            case "com.android.camera:id/shutter_button":
                AlarmDialogHaptic.getInstance().performDefault(eventType);
                return true;

            case "com.android.camera:id/v9_thumbnail_layout":
            case "com.android.camera:id/v9_camera_picker":
                AlarmDialogHaptic.getInstance().handleConfirm(eventType);
                return true;

            default:
                return false;
        }
    }
}
