/*
 * Accepts only the outermost WebView: the node must classify as 15 and its parent must not, and a
 * null parent classifies as 0.
 */
package accessibility.node;

import nodeinfo.NodeWrapper;

public final class WebViewFilter extends NodeMatcher<NodeWrapper> {
    // Matches a WebView node whose parent is not a WebView
    @Override
    public final boolean accept(NodeWrapper node) {
        if (node == null) {
            return false;
        }
        NodeWrapper parent = node.getParent();
        try {
            return AccessibilityNodeClassifier.getNodeType(node) == 15 &&
                    AccessibilityNodeClassifier.getNodeType(parent) != 15;
        } finally {
            // Recycles the fetched parent even if classification throws.
            SpeakableNodes.recycle(parent);
        }
    }
}
