// Stand-in for the vendor UI library's miuix.preference.ImportantAccessibilityDelegate (not served):
// lets a checkable row speak for its hidden title and summary as one checkbox entry.
package miuix.preference;

import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Reports the host as a CheckBox that carries the Checkable's state, described by the visible,
 * non-empty title and summary texts joined by a space.
 */
public class ImportantAccessibilityDelegate extends AccessibilityDelegateCompat {

    private final Checkable checkable;
    private final View title;
    private final View summary;

    public ImportantAccessibilityDelegate(Checkable checkable, View title, View summary) {
        this.checkable = checkable;
        this.title = title;
        this.summary = summary;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName("android.widget.CheckBox");
        info.setCheckable(true);
        info.setChecked(checkable.isChecked());
        StringBuilder text = new StringBuilder();
        for (View view : new View[]{title, summary}) {
            if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
                CharSequence part = ((TextView) view).getText();
                if (part != null && part.length() > 0) {
                    if (text.length() > 0) {
                        text.append(' ');
                    }
                    text.append(part);
                }
            }
        }
        info.setContentDescription(text);
    }
}
