/*
 * Defines the node matchers behind ActionType and the text helpers used when collecting entries.
 * isInteractable requires an enabled, visible, large enough node accepted by any ActionType
 * matcher; actionable uses the same matchers but rejects the focused editable. appendText builds a
 * string recursively, while collectTexts yields tagged candidates for one node. The matchers call
 * one another, so changing clickable also changes clickOrScroll, actionable and isInteractable.
 */
package app.ui.insets2;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;

import accessibility.node.AccessibilityNodeClassifier;
import accessibility.node.NodeMatcher;
import accessibility.node.SpeakableNodes;

import java.util.Arrays;
import java.util.LinkedHashSet;

public final class NodeUtils {

  /**
   * One Rect reused by every isInteractable call, so its contents are overwritten on each call and
   * hold only the latest node's bounds.
   */
  public static final Rect sharedBounds = new Rect();

  // Any node that supports one of the action types, unless it is the focused editable field.
  public static final NodeMatcher<nodeinfo.NodeWrapper> actionable = new NodeMatcher<nodeinfo.NodeWrapper>() {
    public boolean accept(nodeinfo.NodeWrapper node) {
      return !NodeUtils.focusedEditable.accept(node)
        && Arrays.stream(ActionType.values())
          .anyMatch(actionType -> actionType.predicate.accept(node));
    }
  };

  public static final NodeMatcher<nodeinfo.NodeWrapper> clickable = new NodeMatcher<nodeinfo.NodeWrapper>() {
    public boolean accept(nodeinfo.NodeWrapper node) {
      // A clickable EditText is excluded only while it is focused.
      return (SpeakableNodes.isClickable(node) && (!SpeakableNodes.hasClassName(node, EditText.class) || !node.info.isFocused()));
    }
  };

  public static final NodeMatcher<nodeinfo.NodeWrapper> longClickable = new NodeMatcher<nodeinfo.NodeWrapper>() {
    public boolean accept(nodeinfo.NodeWrapper node) {
      // Rejects null first, then accepts the long-clickable property or action flags 32 as checked
      // by SpeakableNodes.
      return node != null && (node.info.isLongClickable() || SpeakableNodes.hasActionFlags(node, 32));
    }
  };

  public static final NodeMatcher<nodeinfo.NodeWrapper> expandable = new NodeMatcher<nodeinfo.NodeWrapper>() {
    public boolean accept(nodeinfo.NodeWrapper node) {
      return SpeakableNodes.hasActionFlags(node, 262144);
    }
  };

  public static final NodeMatcher<nodeinfo.NodeWrapper> collapsible = new NodeMatcher<nodeinfo.NodeWrapper>() {
    public boolean accept(nodeinfo.NodeWrapper node) {
      return SpeakableNodes.hasActionFlags(node, 524288);
    }
  };

  public static final NodeMatcher<nodeinfo.NodeWrapper> dismissible = new NodeMatcher<nodeinfo.NodeWrapper>() {
    public boolean accept(nodeinfo.NodeWrapper node) {
      return SpeakableNodes.hasActionFlags(node, 1048576);
    }
  };

  public static final NodeMatcher<nodeinfo.NodeWrapper> scrollable = new NodeMatcher<nodeinfo.NodeWrapper>() {

    public boolean accept(nodeinfo.NodeWrapper node) {
      return node != null && SpeakableNodes.isScrollable(node);
    }
  };

  public static final NodeMatcher<nodeinfo.NodeWrapper> verticallyScrollable = new NodeMatcher<nodeinfo.NodeWrapper>() {
    public boolean accept(nodeinfo.NodeWrapper node) {
      // Vertical if the node has the up or down scroll actions, or is scrollable and lacks the
      // left and right ones, so a node with only plain scrolling counts as vertical.
      return node != null
        && (SpeakableNodes.hasAction(node,
              AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP,
              AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN)
        || NodeUtils.scrollable.accept(node) && !SpeakableNodes.hasAction(node,
              AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT,
              AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT));
    }
  };

  // A clickable switch, or a clickable node with exactly one switch child.
  public static final NodeMatcher<nodeinfo.NodeWrapper> toggleSwitch = new NodeMatcher<nodeinfo.NodeWrapper>() {
    public boolean accept(nodeinfo.NodeWrapper node) {
      if (node == null) {
        return false;
      } else {
        boolean isClassName = SpeakableNodes.hasClassName(node, Switch.class);
        if (!isClassName) {
          // Counts Switch children: a wrapper around two switches is rejected, since the count
          // must be exactly one.
          int cnt = 0;
          for (int i = 0; i < node.info.getChildCount(); i++) {
            if (SpeakableNodes.hasClassName(node.getChild(i), Switch.class)) {
              cnt += 1;
            }
          }
          isClassName = cnt == 1;
        }
        return isClassName && SpeakableNodes.isClickable(node);
      }
    }
  };
  public static final NodeMatcher<nodeinfo.NodeWrapper> checkBox = new NodeMatcher<nodeinfo.NodeWrapper>() {
    public boolean accept(nodeinfo.NodeWrapper node) {
      // Reads the clickable property directly rather than through SpeakableNodes.isClickable,
      // unlike the other matchers.
      return (SpeakableNodes.hasClassName(node, CheckBox.class) && node.info.isClickable());
    }
  };

  public static final NodeMatcher<nodeinfo.NodeWrapper> editable = new NodeMatcher<nodeinfo.NodeWrapper>() {
    public boolean accept(nodeinfo.NodeWrapper node) {
      return (SpeakableNodes.isVisible(node)
              && (node.info.isEditable() || AccessibilityNodeClassifier.getNodeType(node) == 4));
    }
  };

  public static final NodeMatcher<nodeinfo.NodeWrapper> focusedEditable =
      new NodeMatcher<nodeinfo.NodeWrapper>() {
        public boolean accept(nodeinfo.NodeWrapper node) {
          // Needs both focusable and focused on top of editable, so an unfocused editable field is
          // not matched.
          return (NodeUtils.editable.accept(node)
              && node.info.isFocusable()
              && node.info.isFocused());
        }
      };

  public static final NodeMatcher<nodeinfo.NodeWrapper> hasChildren = new NodeMatcher<nodeinfo.NodeWrapper>() {
    public boolean accept(nodeinfo.NodeWrapper node) {
      return node.getChildren().iterator().hasNext();
    }
  };

  public static final NodeMatcher<nodeinfo.NodeWrapper> clickOrScroll =
      new NodeMatcher<nodeinfo.NodeWrapper>() {
        public boolean accept(nodeinfo.NodeWrapper node) {
          return NodeUtils.clickable.accept(node) || NodeUtils.scrollable.accept(node);
        }
      };

  /**
   * Appends the text, or else the content description, of the node to textBuilder, followed by
   * that of its label or of its non-interactable descendants.
   */
  public static StringBuilder appendText(
      nodeinfo.NodeWrapper node, StringBuilder textBuilder, boolean onlyFirstNode) {
    // Text wins over content description; if both are empty, nothing is appended for this node.
    CharSequence text = "";
    if (node != null) {
      CharSequence newText = node.getText();
      if (!TextUtils.isEmpty(newText))
      text = newText;
      else {
        newText = node.info.getContentDescription();

        if (!TextUtils.isEmpty(newText))
          text = newText;
      }
    }

    if (!TextUtils.isEmpty(text)) {
      textBuilder.append(" ");
      textBuilder.append(text);
      // With onlyFirstNode, a node with text stops here; a node without text still recurses, and
      // its label or children are then read in full.
      if (onlyFirstNode) {
        return textBuilder;
      }
    }

    if (node == null) {
      return textBuilder;
    }

    // A label replaces the children: when present, only the label's text follows and children are
    // not read.
    nodeinfo.NodeWrapper label = nodeinfo.NodeWrapper.wrap(node.info.getLabeledBy());
    if (label != null) {
      appendText(label, textBuilder, false);
    } else {
      for (int i = 0; i < node.info.getChildCount(); i++) {
        nodeinfo.NodeWrapper child = node.getChild(i);
        // Interactable children are skipped. Example: a node with no text, description Send, and
        // one non-interactable child with text now gives " Send now", each part led by a space.
        if (!isInteractable(child)) {
          appendText(child, textBuilder, false);
        }
      }
    }
    return textBuilder;
  }

  public static LinkedHashSet collectTexts(nodeinfo.NodeWrapper node) {
    LinkedHashSet result = new LinkedHashSet();

    if (node == null) {
      return result;
    }
    CharSequence text = node.getText();
    if (!TextUtils.isEmpty(text)) {
      // Each candidate is tagged with its source, and the set keeps insertion order with text
      // first; a null node, or one with neither text nor description, yields an empty set.
      result.add(new MatchCandidate(text.toString(), AppSource.ON_SCREEN));
    }
    text = node.info.getContentDescription();
    if (!TextUtils.isEmpty(text)) {
      result.add(
              new MatchCandidate(
                      text.toString(), AppSource.CONTENT_DESC));
    }
    node.info.getLabeledBy();
    return result;
  }

  // Enabled, visible, at least 15x15 on screen and supporting one of the action types.
  public static boolean isInteractable(nodeinfo.NodeWrapper node) {
    if (node == null || !node.info.isEnabled() || !node.info.isVisibleToUser()) {
      return false;
    }
    node.getBoundsInScreen(sharedBounds);
    // Example: a 10x40 node fails this size check and never reaches the ActionType matchers.
    if (sharedBounds.height() < 15 || sharedBounds.width() < 15) {
      return false;
    }
    return Arrays.stream(ActionType.values())
            .anyMatch(actionType -> actionType.predicate.accept(node));
  }
}
