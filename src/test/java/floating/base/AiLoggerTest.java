/*
 * Checks how AiLogger edits text on accessibility nodes and how it reads privacy preferences. Each
 * test wraps a fresh node with a given text and hint flag and calls replaceText. It then reads
 * back the text of the set-text action the node recorded and the caret of its last action. A range
 * is replaced in place with the cursor after it, a -1 cursor appends, and hint text counts as no
 * text.
 */
package floating.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.List;

import nodeinfo.NodeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AiLoggerTest {
    private static NodeWrapper field(String text, boolean hint) {
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
        info.setText(text);
        info.setShowingHintText(hint);
        return new NodeWrapper(info);
    }

    /**
     * Returns the text of the first ACTION_SET_TEXT the node performed, or null when it performed
     * none.
     */
    private static String setText(NodeWrapper node) {
        for (Pair<Integer, Bundle> action : shadowOf(node.info).getPerformedActionsWithArgs()) {
            if (action.first == AccessibilityNodeInfo.ACTION_SET_TEXT) {
                return action.second.getCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE).toString();
            }
        }
        return null;
    }

    /**
     * Needs at least one recorded action, and the last one must carry a selection whose start
     * equals its end: a caret, not a range.
     */
    private static int cursor(NodeWrapper node) {
        List<Pair<Integer, Bundle>> actions = shadowOf(node.info).getPerformedActionsWithArgs();
        Bundle last = actions.get(actions.size() - 1).second;
        assertEquals(last.getInt(AccessibilityNodeInfo.ACTION_ARGUMENT_SELECTION_START_INT),
                last.getInt(AccessibilityNodeInfo.ACTION_ARGUMENT_SELECTION_END_INT));
        return last.getInt(AccessibilityNodeInfo.ACTION_ARGUMENT_SELECTION_START_INT);
    }

    @Test
    public void replacingTextPutsItInPlaceOfTheSelectionAndTheCursorAfterIt() {
        NodeWrapper node = field("hello world", false);
        // Replacing [6, 11) of "hello world" with "there" gives "hello there", with the cursor at
        // 6 + 5 = 11.
        assertTrue(AiLogger.replaceText(6, 11, node, "there"));
        assertEquals("hello there", setText(node));
        assertEquals(11, cursor(node));

        // The range may run backwards, and an empty text deletes it.
        NodeWrapper reversed = field("hello world", false);
        // 11..5 acts as [5, 11), so deleting it leaves "hello" and the cursor at 5 + 0 = 5.
        assertTrue(AiLogger.replaceText(11, 5, reversed, ""));
        assertEquals("hello", setText(reversed));
        assertEquals(5, cursor(reversed));
    }

    @Test
    public void aFieldWithoutCursorGetsTheTextAppendedAndAHintCountsAsEmpty() {
        NodeWrapper noCursor = field("abc", false);
        assertTrue(AiLogger.replaceText(-1, -1, noCursor, "d"));
        assertEquals("abcd", setText(noCursor));

        NodeWrapper hinted = field("Type a message", true);
        assertFalse(AiLogger.hasText(hinted));
        assertTrue(AiLogger.replaceText(-1, -1, hinted, "hi"));
        assertEquals("hi", setText(hinted));
        // The hint is not kept, so "hi" is the whole text and the cursor sits at 0 + 2 = 2.
        assertEquals(2, cursor(hinted));
    }

    @Test
    public void privacyValuesAreKeptPerPolicy() {
        Context context = RuntimeEnvironment.getApplication();
        assertNull(AiLogger.getPreference(context, "privacy_version", "Mi-Ditto"));
        // Values live in "privacy_sdk" under the policy name, an underscore and the key, so
        // another policy name finds nothing.
        context.getSharedPreferences("privacy_sdk", Context.MODE_PRIVATE).edit()
                .putString("Mi-Ditto_privacy_version", "3").commit();
        assertEquals("3", AiLogger.getPreference(context, "privacy_version", "Mi-Ditto"));
        assertNull(AiLogger.getPreference(context, "privacy_version", "Other"));
    }
}
