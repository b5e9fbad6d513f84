// Stand-in for the haptic vendor library's com.haptic.res.StringRes (not served): its string resource ids,
// here the app's own resources of the same names (src/main/res/values/haptic_lib.xml, layout/).
package com.haptic.res;

import com.miui.accessibility.R;

public final class StringRes {
    public static final int general_text = R.string.general_text;
    public static final int haptic_experience = R.string.haptic_experience;
}
