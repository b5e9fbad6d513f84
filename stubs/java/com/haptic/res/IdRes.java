// Stand-in for the haptic vendor library's com.haptic.res.IdRes (not served): its id resource ids,
// here the app's own resources of the same names (src/main/res/values/haptic_lib.xml, layout/).
package com.haptic.res;

import com.miui.accessibility.R;

public final class IdRes {
    public static final int time_container = R.id.time_container;
    public static final int input_container = R.id.input_container;
    public static final int tab_container = R.id.tab_container;
    public static final int picker_container = R.id.picker_container;
    public static final int seekbar_container = R.id.seekbar_container;
    public static final int normal_list_container = R.id.normal_list_container;
    public static final int checkbox_container = R.id.checkbox_container;
    public static final int highlight_list_container = R.id.highlight_list_container;
    public static final int no_action_container = R.id.no_action_container;
    public static final int button_normal_container = R.id.button_normal_container;
    public static final int button_highlight_container = R.id.button_highlight_container;
}
