// Stand-in for the vendor system's resource class miui.R (platform resources, not served): the ids
// the app looks up in the system's dialog layouts, which are the platform framework's own.
package miui;

public final class R {

    public static final class id {

        /** The frame of an alert dialog that holds its custom view. */
        public static final int customPanel = com.android.internal.R.id.customPanel;
    }
}
