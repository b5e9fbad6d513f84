// Stand-in for the vendor system's miui.app.Activity (platform API, not served): the platform's
// Activity whose action bar is the vendor one (miui.app.ActionBar).
package miui.app;

public class Activity extends android.app.Activity {

    private ActionBar actionBar;

    /** The window's action bar, or null when the activity's theme has none. */
    @Override
    public ActionBar getActionBar() {
        if (actionBar == null && super.getActionBar() != null) {
            actionBar = new ActionBar(this);
        }
        return actionBar;
    }
}
