// Stand-in for the vendor UI library's miuix.appcompat.app.AppCompatActivity (not served), on
// AndroidX's AppCompatActivity: the vendor action bar over the support action bar, the extra side
// padding of wide windows and the floating-window mode. A plain device shows the activity full
// screen, so it is never in floating-window mode and gets no extra padding unless set.
package miuix.appcompat.app;

import miuix.appcompat.app.floatingactivity.d_2;
import miuix.appcompat.internal.app.widget.ActionBarImpl;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {

    private ActionBarImpl actionBar;

    private int extraHorizontalPadding;

    /** The vendor action bar, or null when the activity's theme has no action bar. */
    public ActionBar getAppCompatActionBar() {
        if (actionBar == null && getSupportActionBar() != null) {
            actionBar = new ActionBarImpl(getSupportActionBar());
        }
        return actionBar;
    }

    public void setExtraHorizontalPadding(int padding) {
        extraHorizontalPadding = padding;
    }

    /** Called when the side padding of the content changes; subclasses apply it. */
    public void onExtraPaddingChanged(int padding) {
        setExtraHorizontalPadding(padding);
    }

    /** A plain device shows every activity full screen. */
    public boolean isInFloatingWindowMode() {
        return false;
    }

    /** The helper that shows the activity in a floating window, while it is in that mode. */
    public d_2 getFloatingActivityHelper() {
        return null;
    }
}
