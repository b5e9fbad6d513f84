package floating.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.accessibility.AccessibilityNodeInfo;

import java.text.BreakIterator;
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

    // Text units by the code's movement types: 1/2 character, 3/4 word, 5/6 sentence, 7/8 line,
    // 9/10 paragraph, 11/12 page; odd types move back, even types forward.

    /** True when position i of text is an edge of the type's unit. */
    private static boolean isUnitBoundary(int type, CharSequence text, int i) {
        int length = text.length();
        if (i <= 0 || i >= length) {
            return true;
        }
        switch ((type + 1) / 2) {
            case 1:
            case 2:
            case 3:
                BreakIterator iterator = type <= 2 ? BreakIterator.getCharacterInstance()
                        : type <= 4 ? BreakIterator.getWordInstance() : BreakIterator.getSentenceInstance();
                iterator.setText(text.toString());
                return iterator.isBoundary(i);
            case 4:
            case 5:
                return text.charAt(i - 1) == '\n';
            default:
                return false;
        }
    }

    /** The next unit edge after from (even types) or before it (odd types); -1 when none. */
    public static int findBoundary(int type, int from, NodeWrapper node) {
        CharSequence text = node.getText();
        if (text == null) {
            return -1;
        }
        if (type % 2 == 0) {
            for (int i = Math.max(from + 1, 0); i <= text.length(); i++) {
                if (isUnitBoundary(type, text, i)) {
                    return i;
                }
            }
        } else {
            for (int i = Math.min(from - 1, text.length()); i >= 0; i--) {
                if (isUnitBoundary(type, text, i)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /** True when the cursor stands inside a unit of the type, not at one of its edges. */
    public static boolean isInsideUnit(int type, NodeWrapper node) {
        CharSequence text = node.getText();
        return text != null && !isUnitBoundary(type, text, node.info.getTextSelectionStart());
    }

    /** Moves the cursor to the next unit edge in the type's direction. */
    public static boolean moveCursor(int type, NodeWrapper node) {
        int position = findBoundary(type, node.info.getTextSelectionStart(), node);
        return position != -1 && setSelection(position, position, node);
    }

    /**
     * Asks the field to move by one unit at its movement granularity (the action 256 or 512 that
     * TrackProvider.getBufferSize gives), extending the selection when extend is set.
     */
    public static boolean moveSelection(NodeWrapper node, int type, boolean extend) {
        int[] granularities = {AccessibilityNodeInfo.MOVEMENT_GRANULARITY_CHARACTER,
                AccessibilityNodeInfo.MOVEMENT_GRANULARITY_WORD, 0,
                AccessibilityNodeInfo.MOVEMENT_GRANULARITY_LINE,
                AccessibilityNodeInfo.MOVEMENT_GRANULARITY_PARAGRAPH,
                AccessibilityNodeInfo.MOVEMENT_GRANULARITY_PAGE};
        Bundle args = new Bundle();
        args.putInt(AccessibilityNodeInfo.ACTION_ARGUMENT_MOVEMENT_GRANULARITY_INT, granularities[(type - 1) / 2]);
        args.putBoolean(AccessibilityNodeInfo.ACTION_ARGUMENT_EXTEND_SELECTION_BOOLEAN, extend);
        return node.info.performAction(type % 2 == 0 ? AccessibilityNodeInfo.ACTION_NEXT_AT_MOVEMENT_GRANULARITY
                : AccessibilityNodeInfo.ACTION_PREVIOUS_AT_MOVEMENT_GRANULARITY, args);
    }
}
