/*
 * Classifies accessibility nodes into integer type codes from their class names and routes haptic
 * requests to handlers kept in a static map. getClassType runs an ordered chain of class and name
 * tests in which the first match wins; getNodeType adds a null guard and an ImageView test ahead
 * of that chain. dispatchToHandler looks up a BaseHaptic by haptic type and passes it the node
 * type, node, extra value and event.
 */
package accessibility.feedback;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import java.util.HashMap;

import app.haptic.BaseHaptic;
import miuix.appcompat.app.AlertDialog;

public final class NodeTypeResolver {
    /**
     * Keyed by haptic type; callers pass an int, so keys must be Integer for containsKey to match.
     * Nothing in this class adds entries.
     */
    public static final HashMap handlers = new HashMap();

    public static int getClassType(CharSequence className) {
        // Tests run top to bottom and return at the first match, so a name passing several tests
        // gets the earliest code; e.g. a name matching both the EditText and TextView tests gets
        // 3, not 12.
        if (TypeMatcher.matchesName("com.miui.internal.widget.ScrollingTabTextView", className)) {
            return 31;
        }
        if (TypeMatcher.isInstanceOf(className, Switch.class)) {
            return 8;
        }
        if (TypeMatcher.isInstanceOf(className, ToggleButton.class)) {
            return 9;
        }
        if (TypeMatcher.isInstanceOf(className, RadioButton.class)) {
            return 6;
        }
        if (TypeMatcher.isInstanceOf(className, CompoundButton.class)) {
            // Same code 8 as Switch; ToggleButton and RadioButton keep their own codes only
            // because they are tested first.
            return 8;
        }
        if (TypeMatcher.isInstanceOf(className, Button.class)) {
            return 1;
        }
        if (TypeMatcher.isInstanceOf(className, CheckedTextView.class)) {
            return 10;
        }
        if (TypeMatcher.isInstanceOf(className, EditText.class)) {
            return 3;
        }
        if (TypeMatcher.isInstanceOf(className, TextView.class)) {
            return 12;
        }
        if (TypeMatcher.isInstanceOf(className, SeekBar.class)) {
            return 7;
        }
        if (TypeMatcher.isInstanceOf(className, ProgressBar.class)) {
            return 11;
        }
        if (TypeMatcher.isInstanceOf(className, DatePicker.class)) {
            return 27;
        }
        if (TypeMatcher.isInstanceOf(className, TimePicker.class)) {
            return 28;
        }
        if (TypeMatcher.isInstanceOf(className, NumberPicker.class) || TypeMatcher.matchesName("com.android.deskclock.widget.NumberPicker", className)) {
            return 29;
        }
        if (TypeMatcher.isInstanceOf(className, DatePickerDialog.class)) {
            return 25;
        }
        if (TypeMatcher.isInstanceOf(className, TimePickerDialog.class)) {
            return 26;
        }
        if (TypeMatcher.isInstanceOf(className, AlertDialog.class)
                || TypeMatcher.matchesName("androidx.appcompat.app.AlertDialog", className)
                || TypeMatcher.matchesName("miui.app.AlertDialog", className)) {
            return 24;
        }
        if (TypeMatcher.isInstanceOf(className, Spinner.class)) {
            return 20;
        }
        if (TypeMatcher.isInstanceOf(className, GridView.class)) {
            return 21;
        }
        if (TypeMatcher.isInstanceOf(className, AbsListView.class)) {
            return 23;
        }
        // Matched by name only, sharing code 23 with AbsListView.
        if (TypeMatcher.matchesName("android.support.v7.widget.RecyclerView", className)
                || TypeMatcher.matchesName("androidx.recyclerview.widget.RecyclerView", className)) {
            return 23;
        }
        if (TypeMatcher.isInstanceOf(className, TextSwitcher.class)) {
            return 32;
        }
        if (TypeMatcher.isInstanceOf(className, ScrollView.class)) {
            return 34;
        }
        // Kept last among the class tests, so the more specific types above take priority.
        if (TypeMatcher.isInstanceOf(className, ViewGroup.class)) {
            return 13;
        }
        // 0 means no test matched; getNodeType also returns 0 for a null node.
        return 0;
    }

    public static boolean dispatchToHandler(int nodeType, int hapticType, AccessibilityNodeInfo node, int extra, AccessibilityEvent event) {
        HashMap map = NodeTypeResolver.handlers;
        // An unknown type returns false; a key mapped to null still returns true without calling
        // any handler.
        if (!map.containsKey(hapticType)) {
            return false;
        }
        BaseHaptic handler = (BaseHaptic) map.get(hapticType);
        if (handler != null) {
            handler.performHaptic(nodeType, node, extra, event);
        }
        return true;
    }

    public static int getNodeType(AccessibilityNodeInfo node) {
        if (node == null) {
            return 0;
        }
        CharSequence className = node.getClassName();
        // ImageView is tested before getClassType, so a name matching it gets 4 even if a later
        // test would also match.
        if (TypeMatcher.isInstanceOf(className, ImageView.class)) {
            node.isClickable();
            return 4;
        }
        return NodeTypeResolver.getClassType(className);
    }
}
