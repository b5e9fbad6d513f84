/*
 * Enumerates the action kinds, each holding a NodeUtils matcher; NodeUtils tests a node against
 * every value in declaration order and stops at the first that accepts.
 */
package app.ui.insets2;

import accessibility.node.NodeMatcher;

public enum ActionType {
  CLICK(NodeUtils.clickable),
  LONG_CLICK(NodeUtils.longClickable),
  EXPAND(NodeUtils.expandable),
  COLLAPSE(NodeUtils.collapsible),
  DISMISS(NodeUtils.dismissible),
  SCROLL(NodeUtils.scrollable),
  SWITCH(NodeUtils.toggleSwitch),
  CHECK(NodeUtils.checkBox),
  TYPE(NodeUtils.focusedEditable),
  ClICKANDSCROLL(NodeUtils.clickOrScroll);

  public final NodeMatcher<nodeinfo.NodeWrapper> predicate;

  ActionType(NodeMatcher<nodeinfo.NodeWrapper> predicate) {
    this.predicate = predicate;
  }
}
