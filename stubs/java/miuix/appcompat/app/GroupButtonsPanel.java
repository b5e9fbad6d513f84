// Stand-in for the vendor UI library's miuix.appcompat.app.GroupButtonsPanel (not served): the panel
// of a dialog's buttons, with the bottom padding it keeps above the system bars.
package miuix.appcompat.app;

import android.content.Context;
import android.widget.LinearLayout;

public class GroupButtonsPanel extends LinearLayout {

    /** The layout state shared by the panels (0: buttons side by side). */
    public static int sState;

    public int mBaseBottomPadding;

    public GroupButtonsPanel(Context context) {
        super(context);
        mBaseBottomPadding = getPaddingBottom();
    }
}
