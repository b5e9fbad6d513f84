package nodeinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NodeWrapperTest {
    @Test
    public void childrenAndParentComeBackWrappedAndEqualByNode() {
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        AccessibilityNodeInfo child = AccessibilityNodeInfo.obtain();
        child.setText("OK");
        child.setBoundsInScreen(new Rect(1, 2, 30, 40));
        shadowOf(root).addChild(child);

        NodeWrapper wrappedRoot = NodeWrapper.wrap(root);
        NodeWrapper first = wrappedRoot.getChild(0);
        assertEquals("OK", first.getText().toString());
        assertEquals(wrappedRoot, first.getParent());
        Rect bounds = new Rect();
        first.getBoundsInScreen(bounds);
        assertEquals(new Rect(1, 2, 30, 40), bounds);

        // Two wrappers of one node are one entry of a visited-node set.
        Set<NodeWrapper> seen = new HashSet<>();
        seen.add(first);
        seen.add(wrappedRoot.getChildren().get(0));
        assertEquals(1, seen.size());

        assertNull(NodeWrapper.wrap(null));
        assertNull(first.getParent().getParent());
    }

    @Test
    public void actionItemsCarryThePlatformActionIds() {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        node.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
        node.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN);

        List<NodeWrapper.ActionItem> items = new NodeWrapper(node).getActionList();
        assertEquals(2, items.size());
        assertEquals(AccessibilityNodeInfo.ACTION_CLICK, items.get(0).getId());
        // The second of the four page actions that mark a pager.
        assertEquals(NodeWrapper.ActionItem.secondAction.getId(), items.get(1).getId());
        assertTrue(NodeWrapper.ActionItem.firstAction.getId() != NodeWrapper.ActionItem.secondAction.getId());
    }
}
