package floating.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Locale;

import nodeinfo.NodeWrapper;

/**
 * Small shared helpers: the texts handed to the consent dialog, the privacy SDK's stored values,
 * the vision services' log, the low-end-device switch of the card animations and the editing of
 * a text field's content through its node.
 */
public final class AiLogger {
    /** Whether card animations are left out on this device; null until the first card decides. */
    public static Boolean reducedEffects;

    /** The app's name as the launcher shows it, named in the consent dialog. */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** The privacy policy page in the current language, such as ".../app/en_US". */
    public static String getPolicyUrl() {
        return "https://privacy.vendor.example/app/" + Locale.getDefault();
    }

    /**
     * A value that the privacy SDK keeps for one policy, such as the agreed version or the last
     * failed request; null when none is kept.
     */
    public static String getPreference(Context context, String key, String policyName) {
        return context.getSharedPreferences("privacy_sdk", Context.MODE_PRIVATE).getString(policyName + "_" + key, null);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    /** True when the field holds text of its own, not just its hint. */
    public static boolean hasText(NodeWrapper node) {
        return !TextUtils.isEmpty(node.getText()) && !node.info.isShowingHintText();
    }

    public static boolean setSelection(int start, int end, NodeWrapper node) {
        Bundle args = new Bundle();
        args.putInt(AccessibilityNodeInfo.ACTION_ARGUMENT_SELECTION_START_INT, start);
        args.putInt(AccessibilityNodeInfo.ACTION_ARGUMENT_SELECTION_END_INT, end);
        return node.info.performAction(AccessibilityNodeInfo.ACTION_SET_SELECTION, args);
    }

    /**
     * Puts text in place of the range from start to end, in either order, and leaves the cursor
     * after it. A range outside the text, such as -1 for a field without a cursor, means its end:
     * the text is appended.
     */
    public static boolean replaceText(int start, int end, NodeWrapper node, String text) {
        CharSequence current = hasText(node) ? node.getText() : "";
        int length = current.length();
        int from = Math.min(start, end);
        int to = Math.max(start, end);
        if (from < 0 || to > length) {
            from = length;
            to = length;
        }
        String replaced = current.subSequence(0, from) + text + current.subSequence(to, length);
        Bundle args = new Bundle();
        args.putCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE, replaced);
        if (!node.info.performAction(AccessibilityNodeInfo.ACTION_SET_TEXT, args)) {
            return false;
        }
        int cursor = from + text.length();
        setSelection(cursor, cursor, node);
        return true;
    }
}
