/*
 * Decides whether an accessibility node counts as speakable. Visible nodes that are screen-reader
 * focusable, clickable, long-clickable, focusable or carry certain action bits qualify directly.
 * Other nodes qualify only under a fitting parent and only when they have text or speaking
 * content. isSpeakable and hasSpeakingChildren recurse into each other down the tree and share one
 * seenNodes set, so a node met twice ends that level's search. Small helpers test visibility,
 * class names and action bitmasks, and three NodeMatcher subclasses wrap these tests as
 * predicates.
 */
package accessibility.node;

import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import logging.LogUtils;

import nodeinfo.NodeWrapper;

import java.util.HashSet;
import java.util.List;

public final class SpeakableNodes {
   /**
    * Stays null when the class cannot be loaded; the lookup runs once, at class initialisation.
    */
   public static final Class<?> twAdapterViewClass;
   public static final ScrollableMatcher scrollableMatcher;

   static {
      Class<?> clz = null;
      if (!TextUtils.isEmpty("com.sec.android.touchwiz.widget.TwAdapterView")) {
         try {
            clz = Class.forName("com.sec.android.touchwiz.widget.TwAdapterView");
         } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
         }
      }
      twAdapterViewClass = clz;
      scrollableMatcher = new ScrollableMatcher();
   }

   /**
    * Navigable nodes are tested only for action bit 1; other nodes are also tested for bits 1024
    * and 2048. Passing any of these tests makes the node speakable at once.
    */
   public static boolean isSpeakable(NodeWrapper node, HashSet<NodeWrapper> seenNodes) {
      if (node == null) {
         return false;
      } else if (!isVisible(node)) {
         return false;
      } else {
         AccessibilityNodeInfo info = node.info;
         if (info.isScreenReaderFocusable()) {
            return true;
         } else if (!isClickable(node)
            && !info.isLongClickable()
            && !hasActionFlags(node, 32)
            && !info.isFocusable()
            && (NodeFilters.isNavigable(node) ? !hasActionFlags(node, 1) : !hasActionFlags(node, 1, 1024, 2048))) {
            // Reached only by visible nodes with none of those flags or actions; such a node needs
            // a parent to be considered at all.
            NodeWrapper parent = null;
            NodeWrapper gparent = null;
            boolean parentAllowsSpeaking;

            try {
               parent = node.getParent();
               if (parent == null) {
                  return false;
               }

               // A scrollable node skips the ancestor test; otherwise a grandparent of type 16 or
               // a parent of type 8, 5, 30 or 31, or a TwAdapterView parent, allows speaking.
               if (isScrollable(node)) {
                  parentAllowsSpeaking = true;
               } else {
                  gparent = parent.getParent();
                  if (AccessibilityNodeClassifier.getNodeType(gparent) == 16) {
                     parentAllowsSpeaking = true;
                  } else {
                     int nodeRole = AccessibilityNodeClassifier.getNodeType(parent);
                     parentAllowsSpeaking = nodeRole == 8 || nodeRole == 5 || nodeRole == 30 || nodeRole == 31 || hasClassName(parent, twAdapterViewClass);
                  }
               }
            } finally {
               recycle(parent, gparent);
            }

            // Both conditions must hold, and the child walk shares seenNodes with the caller.
            return parentAllowsSpeaking && hasSpeakingChildren(node, seenNodes);
         } else {
            return true;
         }
      }
   }

   /**
    * Null-safe; a set action bit 16 counts the same as isClickable().
    */
   public static boolean isClickable(NodeWrapper node) {
      return node != null ? node.info.isClickable() || hasActionFlags(node, 16) : false;
   }

   /**
    * Requires a non-null node; either action bit 4096 or 8192 counts.
    */
   public static boolean isScrollable(NodeWrapper node) {
      return node.info.isScrollable() || hasActionFlags(node, 4096, 8192);
   }

   /**
    * The node itself speaks if it is not a collection and has text, a content description or a
    * hint, or if it is checkable. Otherwise the children decide, and node must be non-null for
    * that.
    */
   public static boolean hasSpeakingChildren(NodeWrapper node, HashSet<NodeWrapper> seenNodes) {
      boolean hasText = false;
      if (node != null) {
         AccessibilityNodeInfo info = node.info;
         AccessibilityNodeInfo.CollectionInfo collectionInfo = info.getCollectionInfo();
         NodeWrapper.CollectionInfoNode collectionInfoNode = collectionInfo != null ? new NodeWrapper.CollectionInfoNode(collectionInfo) : null;
         // A node with collection info never counts as having text, even if it carries some.
         if (collectionInfoNode == null
            && (
               !TextUtils.isEmpty(node.getText())
                  || !TextUtils.isEmpty(info.getContentDescription())
                  || !TextUtils.isEmpty(info.getHintText())
            )) {
            hasText = true;
         }
      }

      if (hasText) {
         LogUtils.log("AccessibilityNodeInfoUt", 2, "Speaking, has text");
      } else if (node.info.isCheckable()) {
         LogUtils.log("AccessibilityNodeInfoUt", 2, "Speaking, is checkable");
      } else {
         // Returns true at the first visible child that is not speakable on its own but has
         // speaking children; speakable children are passed over.
         int childCount = node.info.getChildCount();

         for (int i = 0; i < childCount; ++i) {
            NodeWrapper child = node.getChild(i);
            if (child == null) {
               LogUtils.log("AccessibilityNodeInfoUt", 2, "Child %d is null, skipping it", i);
            } else {
               // add returns false for a node already visited, which stops repeat visits; this
               // level then returns false instead of skipping the child.
               if (!seenNodes.add(child)) {
                  return false;
               }
               if (!isVisible(child)) {
                  LogUtils.log("AccessibilityNodeInfoUt", 2, "Child %d is invisible, skipping it", i);
               } else if (isSpeakable(child, seenNodes)) {
                  LogUtils.log("AccessibilityNodeInfoUt", 2, "Child %d is focusable, skipping it", i);
               } else if (hasSpeakingChildren(child, seenNodes)) {
                  LogUtils.log("AccessibilityNodeInfoUt", 2, "Does have actionable speaking children (child %d)", i);
                  LogUtils.log("AccessibilityNodeInfoUt", 2, "Speaking, has non-actionable speaking children");
                  return true;
               }
            }
         }

         LogUtils.log("AccessibilityNodeInfoUt", 2, "Does not have non-actionable speaking children");
         return false;
      }

      return true;
   }

   /**
    * Null gives false. A node reported invisible still counts as visible if it is navigable or its
    * package name starts with org.mozilla., unless getNodeType gives 15.
    */
   public static boolean isVisible(NodeWrapper node) {
      if (node != null) {
         if (!node.info.isVisibleToUser()) {
            boolean fennec = false;
            if (node != null) {
               if (NodeFilters.isNavigable(node)) {
                  fennec = true;
               } else {
                  AccessibilityNodeInfo info = node.info;
                  String packageName = info.getPackageName() != null ? info.getPackageName().toString() : "";
                  if (packageName.startsWith("org.mozilla.")) {
                     fennec = true;
                  }
               }
            }

            if (!fennec || AccessibilityNodeClassifier.getNodeType(node) == 15) {
               return false;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * A null node matches nothing; any one matching class is enough.
    */
   public static boolean hasClassName(NodeWrapper node, Class<?> ... classes) {
      if (node == null) {
         return false;
      } else {
         for (Class<?> cls : classes) {
            if (ClassNameMatcher.matches(node.info.getClassName(), cls)) {
               return true;
            }
         }
         return false;
      }
   }

   public static void clearNodeSet(HashSet<NodeWrapper> nodeSet) {
      // Nodes are not released one by one; only the set is emptied.
      for (NodeWrapper node : nodeSet) {
      }
      nodeSet.clear();
   }

   public static void recycle(NodeWrapper ... nodes) {
      // Nodes are not released explicitly.
      for (NodeWrapper node : nodes) {
      }
   }

   /**
    * Scans the wrapper's action list for the first matching id; nodeInfo must be non-null.
    */
   public static boolean hasActionWithId(int id, NodeWrapper nodeInfo) {
      List<NodeWrapper.ActionItem> actions = nodeInfo.getActionList();
      for(int i = 0, n = actions.size(); i < n; ++i) {
         if (actions.get(i).getId() == id) {
            return true;
         }
      }
      return false;
   }

   /**
    * Any one flag whose bits are all set in getActions() is enough, and a null node or no flags
    * gives false. For example, actions 0x3000 with flags 4096 and 8192 match on 4096; a flag of 0
    * would always match.
    */
   public static boolean hasActionFlags(NodeWrapper node, int ... flags) {
      if (node != null) {
         int actions = node.info.getActions();
         for (int flag : flags) {
            if ((flag & actions) == flag) {
               return true;
            }
         }
      }
      return false;
   }

   /**
    * True if the node offers the movement action (256 next, 512 previous at a granularity).
    */
   public static boolean supportsActions(NodeWrapper node, int action) {
      // A multi-bit action value matches only when all of its bits are set.
      return hasActionFlags(node, action);
   }

   /**
    * Null-safe; any one of the given actions present in the node's action list is enough.
    */
   public static boolean hasAction(NodeWrapper node, AccessibilityNodeInfo.AccessibilityAction ... actions) {
      if (node == null) {
         return false;
      }
      List<AccessibilityNodeInfo.AccessibilityAction> actionList = node.info.getActionList();
      for (AccessibilityNodeInfo.AccessibilityAction action : actions) {
         if (actionList.contains(action)) {
            return true;
         }
      }
      return false;
   }

   /**
    * Predicate form of isScrollable, so it requires a non-null node.
    */
   public static final class ScrollableMatcher extends NodeMatcher<NodeWrapper> {
      @Override
      public boolean accept(NodeWrapper node) {
         return isScrollable(node);
      }
   }

   /**
    * Accepts only nodes whose resource id is one of the two fixed setup_scroll_list ids; null
    * gives false.
    */
   public static final class ScrollListMatcher extends NodeMatcher<NodeWrapper> {
      @Override
      public boolean accept(NodeWrapper node) {
         if (node == null) {
            return false;
         } else {
            String viewId = node.info.getViewIdResourceName();
            return "com.android.tv.settings:id/setup_scroll_list".equals(viewId)
               || "com.android.vending:id/setup_scroll_list".equals(viewId);
         }
      }
   }

   /**
    * Accepts visible nodes that are not speakable; an invisible node is rejected rather than
    * counted as unspeakable.
    */
   public static final class UnspeakableMatcher extends NodeMatcher<NodeWrapper> {
      @Override
      public boolean accept(NodeWrapper node) {
         if (!isVisible(node)) {
            return false;
         } else {
            // A fresh set for each call, emptied in finally even if the check throws, so nothing
            // carries over between calls.
            HashSet<NodeWrapper> seenNodes = new HashSet<>();
            boolean speakable;
            try {
               speakable = isSpeakable(node, seenNodes);
            } finally {
               clearNodeSet(seenNodes);
            }

            return !speakable;
         }
      }
   }
}
