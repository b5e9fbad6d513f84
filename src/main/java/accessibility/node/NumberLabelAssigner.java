/*
 * Gives each node entry a numeric label in on-screen reading order. assignNumberLabels sorts the
 * entry list in place with PositionComparator, which puts partial system windows first and then
 * orders by top edge and horizontal position. It then numbers the entries from 1 upward, skipping
 * excluded numbers, and stores each number both as the entry's label and as a NUMBER match
 * candidate.
 */
package accessibility.node;

import android.graphics.Rect;

import app.ui.insets2.AppSource;
import app.ui.insets2.MatchCandidate;
import app.ui.insets2.NodeEntry;
import app.ui.insets2.NodeEntryList;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NumberLabelAssigner {
   public static void assignNumberLabels(IxsaLixAccessibilityService service, NodeEntryList entryList, boolean rightToLeft) {
      // Numbers in this set are not handed out; with {8}, eight entries get 1 to 7 and then 9.
      Integer[] excluded = {8};
      HashSet<Integer> toFill = new HashSet(2);
      Collections.addAll(toFill, excluded);
      CopyOnWriteArrayList<NodeEntry> unusedEntries = entryList.entries;
      PositionComparator comparator = new PositionComparator();
      comparator.service = service;
      comparator.rightToLeft = rightToLeft;
      // Sorting reorders the shared entries list itself, so callers see the new order.
      Collections.sort(unusedEntries, comparator);
      int k = 1;

      // k advances once per entry in the loop header, while i advances at the end of the body.
      for(int i = 0; i < unusedEntries.size(); ++k) {
         NodeEntry entry = (NodeEntry)unusedEntries.get(i);

         // Excluded numbers are skipped
         if (toFill.contains(k)) {
            // Only one extra step is taken, so if the next number were also in the set it would
            // still be assigned.
            ++k;
         }

         String number = Integer.toString(k);
         AppSource numberSource = AppSource.NUMBER;
         entry.label = number;
         entry.texts.add(new MatchCandidate(number, numberSource));
         ++i;
      }

   }

   /**
    * compare reads both fields, so rightToLeft and service must be set before sorting.
    */
   public static final class PositionComparator implements Comparator {
      public boolean rightToLeft;
      public IxsaLixAccessibilityService service;

      @Override
      public final int compare(Object obj, Object obj2) {
         NodeEntry one = (NodeEntry)obj;
         NodeEntry two = (NodeEntry)obj2;
         IxsaLixAccessibilityService service = this.service;
         // Entries in a partial system window sort before all others; two such entries fall
         // through to the position comparison.
         if (one.isPartialSystemWindow(service) && !two.isPartialSystemWindow(service)) {
            return -1;
         } else if (two.isPartialSystemWindow(service) && !one.isPartialSystemWindow(service)) {
            return 1;
         } else {
            Rect oneBounds = one.bounds;
            Rect twoBounds = two.bounds;
            // With equal tops, right-to-left mode puts the larger right edge first, otherwise the
            // smaller left edge. For example, equal tops and lefts of 40 and 10 give 30, so the
            // entry at 10 comes first.
            int vdiff = oneBounds.top - twoBounds.top;
            return vdiff == 0 ? (this.rightToLeft ? twoBounds.right - oneBounds.right : oneBounds.left - twoBounds.left) : vdiff;
         }
      }
   }
}
