// Stand-in for the haptic vendor library's com.haptic.res.DimenRes (not served): its dimen resource ids,
// here the app's own resources of the same names (src/main/res/values/haptic_lib.xml, layout/).
package com.haptic.res;

import com.miui.accessibility.R;

public final class DimenRes {
    public static final int custom_input_left = R.dimen.custom_input_left;
    public static final int custom_input_top = R.dimen.custom_input_top;
    public static final int custom_input_right = R.dimen.custom_input_right;
    public static final int custom_input_bottom = R.dimen.custom_input_bottom;
}
