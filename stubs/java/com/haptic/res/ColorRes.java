// Stand-in for the haptic vendor library's com.haptic.res.ColorRes (not served): its color resource ids,
// here the app's own resources of the same names (src/main/res/values/haptic_lib.xml, layout/).
package com.haptic.res;

import com.miui.accessibility.R;

public final class ColorRes {
    public static final int input_view_bg_color = R.color.input_view_bg_color;
    public static final int input_view_cursor_color = R.color.input_view_cursor_color;
}
