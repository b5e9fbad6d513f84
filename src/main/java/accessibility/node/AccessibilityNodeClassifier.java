/*
 * Maps an accessibility node to an integer type code by testing, in a fixed order, the
 * text-entry-key flag, the reported class name against a chain of widget classes and names, a few
 * action IDs, and finally the node's collection info. The first test that passes decides the code,
 * so the order of the chain sets the answer for any name that more than one test would accept.
 * Nodes matching nothing get 0, as do null nodes.
 */
package accessibility.node;

import android.inputmethodservice.Keyboard;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TabWidget;
import android.widget.ToggleButton;

import androidx.viewpager.widget.ViewPager;

import nodeinfo.NodeWrapper;

/* Classify an AccessibilityNode  */
public final class AccessibilityNodeClassifier {

    /**
     * Determines the type of an AccessibilityNode.
     *
     * @param node  Node to be classified.
     * @return      Type code of the node, or 0 if no type matches.
     */
    public static int getNodeType(NodeWrapper node) {
        if (node == null) {
            // A null node gets the same code as an unmatched one, so a missing parent classifies
            // as 0.
            return 0;
        }

        Class adapterViewClass = SpeakableNodes.twAdapterViewClass;
        NodeWrapper nodeInfo = node;

        AccessibilityNodeInfo internalNode = nodeInfo.info;
        // The text-entry-key flag is checked before any class name, so such a key returns 34 even
        // if its class would match a test below.
        if (internalNode.isTextEntryKey()) {
            return 34;
        } else {
            CharSequence className = internalNode.getClassName();
            if (ClassNameMatcher.matchesClassName("TalkbackEditTextOverlay", className)) {
                return 33;
            } else if (ClassNameMatcher.matchesClass(className, ImageView.class)) {
                // Images split on clickability: a clickable ImageView is 7, a plain one 6.
                return internalNode.isClickable() ? 7 : 6;
            } else if (ClassNameMatcher.matchesClass(className, Switch.class)) {
                return 11;
            } else if (ClassNameMatcher.matchesClass(className, ToggleButton.class)) {
                return 13;
            } else if (ClassNameMatcher.matchesClass(className, RadioButton.class)) {
                return 9;
            } else if (ClassNameMatcher.matchesClass(className, CompoundButton.class)) {
                // Reached only after the Switch, ToggleButton and RadioButton tests above have
                // failed.
                return 2;
            } else if (ClassNameMatcher.matchesClass(className, Button.class)) {
                return 1;
            } else if (ClassNameMatcher.matchesClass(className, CheckedTextView.class)) {
                return 17;
            } else if (ClassNameMatcher.matchesClass(className, EditText.class)) {
                return 4;
            } else if (ClassNameMatcher.matchesClass(className, SeekBar.class)) {
                return 10;
            } else if (ClassNameMatcher.matchesClass(className, ProgressBar.class)) {
                return 18;
            } else if (ClassNameMatcher.matchesClass(className, Keyboard.Key.class)) {
                return 32;
            } else if (ClassNameMatcher.matchesClass(className, WebView.class)) {
                return 15;
            } else if (ClassNameMatcher.matchesClass(className, TabWidget.class)) {
                return 12;
            } else if (ClassNameMatcher.matchesClass(className, HorizontalScrollView.class)) {
                return 31;
            } else if (ClassNameMatcher.matchesClass(className, ScrollView.class)) {
                return 30;
            } else if (ClassNameMatcher.matchesClass(className, ViewPager.class)
                    || ClassNameMatcher.matchesClassName("android.support.v4.view.ViewPager", className)
                    || SpeakableNodes.hasActionWithId(NodeWrapper.ActionItem.firstAction.getId(), node)
                    || SpeakableNodes.hasActionWithId(NodeWrapper.ActionItem.secondAction.getId(), node)
                    || SpeakableNodes.hasActionWithId(NodeWrapper.ActionItem.thirdAction.getId(), node)
                    || SpeakableNodes.hasActionWithId(NodeWrapper.ActionItem.fourthAction.getId(), node)) {
                // Besides the two ViewPager class names, a node that has any of the four listed
                // actions is also type 16, whatever its class.
                return 16;
            } else if (ClassNameMatcher.matchesClass(className, Spinner.class)) {
                return 3;
            } else if (ClassNameMatcher.matchesClass(className, GridView.class)) {
                return 5;
            } else if (ClassNameMatcher.matchesClass(className, AbsListView.class)) {
                return 8;
            } else {
                // No class test matched, so the node's collection info decides between grid and
                // list, reusing the GridView code 5 and the AbsListView code 8.
                AccessibilityNodeInfo.CollectionInfo collectionInfo = internalNode.getCollectionInfo();
                NodeWrapper.CollectionInfoNode collectionNode = collectionInfo != null
                        ? new NodeWrapper.CollectionInfoNode(collectionInfo)
                        : null;
                if (collectionNode != null) {
                    AccessibilityNodeInfo.CollectionInfo wrappedInfo = collectionNode.collectionInfo;
                    int gridThreshold = 1;
                    // Both the row and the column count must exceed 1 for a grid: a 3 by 1
                    // collection gives 8, a 2 by 2 one gives 5.
                    return wrappedInfo.getRowCount() > gridThreshold
                            && wrappedInfo.getColumnCount() > gridThreshold
                            ? 5
                            : 8;
                } else {
                    // Without collection info, a ViewGroup is 14 and everything else 0.
                    return ClassNameMatcher.matchesClass(className, ViewGroup.class) ? 14 : 0;
                }
            }
        }
    }
}
