/*
 * Checks which accessibility nodes NodeUtils treats as click or action targets, and the order and
 * source of the texts it collects from a node.
 */
package app.ui.insets2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import nodeinfo.NodeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Which on-screen nodes a spoken command can aim at, and the texts it is matched against. */
@RunWith(RobolectricTestRunner.class)
public class NodeUtilsTest {
    /**
     * Builds an enabled, visible node with the given class, text and description but with no
     * actions, no clickable flag and no bounds set.
     */
    private static NodeWrapper node(Class<?> cls, String text, String description) {
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
        info.setClassName(cls.getName());
        info.setText(text);
        info.setContentDescription(description);
        info.setEnabled(true);
        info.setVisibleToUser(true);
        return new NodeWrapper(info);
    }

    @Test
    public void clickTargetsLeaveOutTheFieldBeingTypedInto() {
        NodeWrapper button = node(Button.class, "OK", null);
        // With neither the click action nor the clickable flag, a plain button is not a target.
        assertFalse(NodeUtils.clickable.accept(button));
        // the click action alone (16) makes a node a target, as the clickable flag does
        button.info.addAction(AccessibilityNodeInfo.ACTION_CLICK);
        assertTrue(NodeUtils.clickable.accept(button));

        NodeWrapper field = node(EditText.class, "name", null);
        field.info.setClickable(true);
        assertTrue(NodeUtils.clickable.accept(field));
        // Once the field has focus it is treated as the one being typed into, so both the
        // clickable and the actionable filters reject it even though it is clickable.
        field.info.setFocused(true);
        assertFalse(NodeUtils.clickable.accept(field));
        assertFalse(NodeUtils.actionable.accept(field));
    }

    @Test
    public void textComesBeforeTheDescriptionAndTinyNodesAreNotInteractable() {
        // The node's text comes first, tagged ON_SCREEN, and its content description second,
        // tagged CONTENT_DESC.
        List<MatchCandidate> texts = new ArrayList<>(NodeUtils.collectTexts(node(Button.class, "Send", "send message")));
        assertEquals(2, texts.size());
        assertEquals("Send", texts.get(0).text.normalize());
        assertEquals(AppSource.ON_SCREEN, texts.get(0).source);
        assertEquals(AppSource.CONTENT_DESC, texts.get(1).source);

        NodeWrapper small = node(Button.class, "x", null);
        small.info.setClickable(true);
        // The height stays 40 in both checks, so only the width changes: 14 px is too small to be
        // interactable and 15 px is enough.
        small.info.setBoundsInScreen(new Rect(0, 0, 14, 40));
        assertFalse(NodeUtils.isInteractable(small));
        small.info.setBoundsInScreen(new Rect(0, 0, 15, 40));
        assertTrue(NodeUtils.isInteractable(small));
    }
}
