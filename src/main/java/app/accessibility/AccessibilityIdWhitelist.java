/*
 * Builds a fixed set of fully qualified view id names once, when the class loads, so that other
 * code can test whether a view id is in it. The set is public and mutable, so any caller can add
 * or remove entries after the static block has run.
 */
package app.accessibility;

import androidx.collection.ArraySet;

public final class AccessibilityIdWhitelist {

    /**
     * The set starts with capacity 0 and grows as the 24 adds below run. ArraySet finds entries by
     * binary search over sorted hashes, which suits a small set like this one.
     */
    public static final ArraySet<String> allowedIds = new ArraySet<>(0);

    static {
        // Each entry uses the "package:id/name" form that Android reports for a view's resource
        // id, so a lookup must match the whole string, not only the part after the slash.
        allowedIds.add("com.miui.accessibility:id/time_container");
        allowedIds.add("com.miui.accessibility:id/general_time");
        allowedIds.add("com.miui.accessibility:id/general_text");
        allowedIds.add("com.miui.accessibility:id/general_tab");
        allowedIds.add("com.miui.accessibility:id/general_input");
        allowedIds.add("com.miui.accessibility:id/general_list");
        allowedIds.add("com.miui.accessibility:id/general_notification_normal");
        allowedIds.add("com.miui.accessibility:id/general_highlight_list");
        allowedIds.add("com.miui.accessibility:id/general_notification_music");
        allowedIds.add("com.miui.accessibility:id/general_normal_button");
        allowedIds.add("com.miui.accessibility:id/general_notification_ignore");
        allowedIds.add("com.miui.accessibility:id/general_notification_music_next");
        allowedIds.add("com.miui.accessibility:id/general_camera_invert");
        allowedIds.add("com.miui.accessibility:id/general_camera_entry");
        allowedIds.add("com.miui.accessibility:id/general_positive_button");
        allowedIds.add("com.miui.accessibility:id/general_notification_music_start");
        allowedIds.add("com.miui.accessibility:id/general_camera_take_photo");
        allowedIds.add("com.miui.accessibility:id/general_notification_clear");
        allowedIds.add("com.miui.accessibility:id/general_negative_button");
        allowedIds.add("com.miui.accessibility:id/general_picker");
        allowedIds.add("com.miui.accessibility:id/general_seekbar");
        allowedIds.add("com.miui.accessibility:id/general_switch");
        allowedIds.add("com.miui.accessibility:id/general_situation_page");
        allowedIds.add("com.miui.accessibility:id/general_situation_app");
    }

}
