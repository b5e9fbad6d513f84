package nodeinfo;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of the window content. Children and parent come back wrapped as well, and two wrappers
 * are equal when they wrap equal nodes, so wrappers work as keys of the visited-node sets.
 */
public class NodeWrapper {
    public final AccessibilityNodeInfo info;

    public NodeWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }

    /** Null in, null out, so a missing child, parent or label stays null. */
    public static NodeWrapper wrap(AccessibilityNodeInfo info) {
        return info == null ? null : new NodeWrapper(info);
    }

    public NodeWrapper getChild(int index) {
        return wrap(info.getChild(index));
    }

    public NodeWrapper getParent() {
        return wrap(info.getParent());
    }

    /** The children that can still be fetched; a child that is gone by now is left out. */
    public List<NodeWrapper> getChildren() {
        List<NodeWrapper> children = new ArrayList<>();
        for (int i = 0; i < info.getChildCount(); i++) {
            NodeWrapper child = getChild(i);
            if (child != null) {
                children.add(child);
            }
        }
        return children;
    }

    public CharSequence getText() {
        return info.getText();
    }

    public void getBoundsInScreen(Rect outBounds) {
        info.getBoundsInScreen(outBounds);
    }

    public List<ActionItem> getActionList() {
        List<ActionItem> items = new ArrayList<>();
        for (AccessibilityNodeInfo.AccessibilityAction action : info.getActionList()) {
            items.add(new ActionItem(action));
        }
        return items;
    }

    /** Fetches the node's current state; false when the node is gone. */
    public boolean refresh() {
        return info.refresh();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NodeWrapper)) {
            return false;
        }
        NodeWrapper that = (NodeWrapper) other;
        return info == null ? that.info == null : info.equals(that.info);
    }

    @Override
    public int hashCode() {
        return info == null ? 0 : info.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(info);
    }

    /** One action that a node offers. */
    public static class ActionItem {
        public static final ActionItem firstAction =
                new ActionItem(AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP);
        public static final ActionItem secondAction =
                new ActionItem(AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN);
        public static final ActionItem thirdAction =
                new ActionItem(AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT);
        public static final ActionItem fourthAction =
                new ActionItem(AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT);

        /** The platform's AccessibilityNodeInfo.AccessibilityAction. */
        public final Object action;

        public ActionItem(AccessibilityNodeInfo.AccessibilityAction action) {
            this.action = action;
        }

        public int getId() {
            return ((AccessibilityNodeInfo.AccessibilityAction) action).getId();
        }
    }

    /** The row and column counts of a list or grid node. */
    public static class CollectionInfoNode {
        public final AccessibilityNodeInfo.CollectionInfo collectionInfo;

        public CollectionInfoNode(AccessibilityNodeInfo.CollectionInfo collectionInfo) {
            this.collectionInfo = collectionInfo;
        }
    }
}
