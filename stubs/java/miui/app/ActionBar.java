// Stand-in for the vendor system's miui.app.ActionBar (platform API, not served): the platform's
// window action bar with a view at its start.
package miui.app;

import android.view.View;

import com.android.internal.app.WindowDecorActionBar;

public class ActionBar extends WindowDecorActionBar {

    public ActionBar(android.app.Activity activity) {
        super(activity);
    }

    /** Shows the view at the start of the bar, before the title. */
    public void setStartView(View view) {
        setDisplayShowCustomEnabled(view != null);
        setCustomView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.START | android.view.Gravity.CENTER_VERTICAL));
    }
}
