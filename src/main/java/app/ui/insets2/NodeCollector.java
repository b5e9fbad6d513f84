/*
 * Walks the accessibility tree of one window breadth-first and turns each interactable node into a
 * NodeEntry. Each entry gathers the texts of its node and of the non-interactable nodes beneath
 * it, stopping at nested interactable nodes, which get entries of their own. For visible
 * actionable entries whose bounds start at 0,0, the top edge is taken from a child instead. Some
 * contacts and settings subtrees are skipped.
 */
package app.ui.insets2;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;
import android.webkit.WebView;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import accessibility.node.NodeMatcher;
import accessibility.node.SpeakableNodes;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class NodeCollector {

  public IxsaLixAccessibilityService service;
  public IxsaLixAccessibilityService voiceService;
  public NodeEntryList entryList;
  public List<AccessibilityWindowInfo> windows;

  /**
   * windowId is the index into windows and is stored on each entry; null is returned when the
   * window or its root is missing, otherwise a list that may be empty.
   */
  public final ArrayList collectWindowEntries(int windowId) {
    AccessibilityWindowInfo window = windows.get(windowId);
    if (window == null) {
      return null;
    }
    AccessibilityNodeInfo node = window.getRoot();

    if (node == null) {
      return null;
    }
    nodeinfo.NodeWrapper wrappedNode = new nodeinfo.NodeWrapper(node);
    ArrayList result = new ArrayList();
    ArrayDeque wrappedNodes = new ArrayDeque();
    wrappedNodes.add(wrappedNode);

    while (!wrappedNodes.isEmpty()) {
      nodeinfo.NodeWrapper nodeWrapper = (nodeinfo.NodeWrapper)wrappedNodes.remove();
      if (nodeWrapper == null) {
          MiuiA11yLogUtil.e(
              "AllInfoEntryManager", "Cache node was unexpectedly null.");
        continue;
      }

      // Children are queued before the entry work below, which reuses nodeWrapper as a cursor;
      // moving this loop after it would enqueue the wrong node's children.
      for(int n = 0; n < nodeWrapper.info.getChildCount(); ++n) {
        nodeinfo.NodeWrapper nodeWrapper2 = nodeWrapper.getChild(n);
        // Children of a contacts view pager are never queued, so nothing inside it gets an entry.
        if (nodeWrapper2 != null &&
          (!TextUtils.equals("com.android.contacts", nodeWrapper.info.getPackageName())
          || !TextUtils.equals("miui:id/view_pager", nodeWrapper.info.getViewIdResourceName()))) {
          // A settings spinner is not queued, so neither it nor its subtree gets an entry; it is
          // only logged.
          if (TextUtils.equals("com.android.settings", nodeWrapper2.info.getPackageName()) &&
            TextUtils.equals("com.android.settings:id/spinner", nodeWrapper2.info.getViewIdResourceName())) {
            MiuiA11yLogUtil.logDebugIfLoggable(
              "NotSupportCommandProcessor", "hide settings spinner:" + nodeWrapper2);
          }
          else {
            wrappedNodes.add(nodeWrapper2);
          }
        }
      }

      if (NodeUtils.isInteractable(nodeWrapper)) {
        NodeEntry nodeEntry = new NodeEntry();
        nodeEntry.bounds = new Rect();
        nodeEntry.node = nodeWrapper;
        nodeEntry.windowId = windowId;
        nodeEntry.windowInfo = window;

        LinkedHashSet textsSet = NodeUtils.collectTexts(nodeWrapper);

        // Gather texts of descendants down to the next interactable ones.
        ArrayDeque childDeques = new ArrayDeque();
        for(int i = 0; i < nodeWrapper.info.getChildCount(); ++i) {
          nodeinfo.NodeWrapper child = nodeWrapper.getChild(i);
          if (child != null) {
            childDeques.add(child);
          }
        }
        // An interactable child is neither read nor expanded, so its texts stay out of this entry.
        // Example: a row with a label and a button yields the label text here, while the button
        // gets its own entry.
        while (!childDeques.isEmpty()) {
          nodeWrapper = (nodeinfo.NodeWrapper)childDeques.remove();
          if (!NodeUtils.isInteractable(nodeWrapper)) {
            textsSet.addAll(NodeUtils.collectTexts(nodeWrapper));
            for(int i = 0; i < nodeWrapper.info.getChildCount(); ++i) {
              nodeinfo.NodeWrapper child = nodeWrapper.getChild(i);
              if (child != null) {
                childDeques.add(child);
              }
            }
          }
        }
        nodeEntry.texts = textsSet;
        nodeinfo.NodeWrapper DirectParent = nodeEntry.node;
        do {
            DirectParent = DirectParent.getParent();
        } while(DirectParent != null && !SpeakableNodes.hasClassName(DirectParent, WebView.class));
        Iterator iterator = nodeEntry.texts.iterator();
        while (iterator.hasNext()) {
          AppSource source = ((MatchCandidate) iterator.next()).source;
        }

        if (nodeEntry.node.info.isVisibleToUser()) {
            NodeMatcher<nodeinfo.NodeWrapper> actionable = NodeUtils.actionable;
            if (actionable.accept(nodeEntry.node)) {
              nodeEntry.node.getBoundsInScreen(nodeEntry.bounds);
              Rect bounds = nodeEntry.bounds;
              // Only when both top and left are 0; only top is then replaced and left stays 0.
              if (bounds.top == 0 && bounds.left == 0) {
                // Take the top from the highest interactable descendant instead.
                nodeWrapper = nodeEntry.node;
                int minTop = 0;
                Rect smallest = new Rect();
                Rect current = new Rect();
                childDeques = new ArrayDeque();

                for(int i = 0; i < nodeWrapper.info.getChildCount(); ++i) {
                  nodeinfo.NodeWrapper child = nodeWrapper.getChild(i);
                  if (child != null) {
                    childDeques.add(child);
                  }
                }

                // Only direct children are examined, since nothing is added to the queue inside
                // this loop.
                while (!childDeques.isEmpty()) {
                  nodeWrapper = (nodeinfo.NodeWrapper)childDeques.remove();

                  if (NodeUtils.isInteractable(nodeWrapper)) {
                    nodeWrapper.getBoundsInScreen(current);
                    // Keeps the least top among interactable children, ignoring a first top of 0.
                    // Example: tops 0, 120, 80 give 120 then 80; if none is non-zero, top stays 0.
                    if (current.top != 0 && minTop == 0 || current.top < minTop) {
                      minTop = current.top;
                      smallest.set(current.left, current.top, current.right, current.bottom);
                    }
                  }
                }

                bounds.top = smallest.top;
              }
            }
        }

        result.add(nodeEntry);
      }
    }
    return result;
  }

}
