package whitelist;

import android.util.ArraySet;

/**
 * System UI view ids whose clicks get a haptic: the keyguard's keys and the quick settings tiles.
 */
public final class ViewIdWhitelist {
    public static final ArraySet<String> ids = new ArraySet<>();

    static {
        for (int key = 0; key <= 9; key++) {
            ids.add("com.android.systemui:id/key" + key);
        }
        ids.add("com.android.systemui:id/delete_button");
        ids.add("com.android.systemui:id/key_enter");
    }
}
