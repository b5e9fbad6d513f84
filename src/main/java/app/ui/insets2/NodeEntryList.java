/*
 * Holds collected entries; filter returns, in list order, every entry whose node the matcher
 * accepts, or an empty list when none do.
 */
package app.ui.insets2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import accessibility.node.NodeMatcher;

public final class NodeEntryList {
  /**
   * entries is the list filter reads; the other two fields are not used here.
   */
  public CopyOnWriteArrayList entries;
  public CopyOnWriteArrayList pendingEntries;
  public HashMap entriesById;

  public final ArrayList filter(NodeMatcher<nodeinfo.NodeWrapper> matcher) {
    ArrayList filteredEntries = new ArrayList();
    for (int index = 0; index < this.entries.size(); index++) {
      NodeEntry currentNode = (NodeEntry)this.entries.get(index);
      if (matcher.accept(currentNode.node)) {
        filteredEntries.add(currentNode);
      }
    }
    return filteredEntries;
  }
}
