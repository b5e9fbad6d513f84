package click;

import android.util.ArraySet;

/**
 * View ids whose click events get a haptic; other clicks are left to the focus haptic that came
 * before them. These are the demo views of the haptic settings page.
 */
public final class ClickableViewIds {
    public static final ArraySet<String> ids = new ArraySet<>();

    static {
        ids.add("com.android.settings:id/time_container");
        ids.add("com.android.settings:id/button_normal_container");
        ids.add("com.android.settings:id/button_highlight_container");
        ids.add("com.android.settings:id/checkbox_container");
    }
}
