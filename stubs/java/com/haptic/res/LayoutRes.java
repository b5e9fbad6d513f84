// Stand-in for the haptic vendor library's com.haptic.res.LayoutRes (not served): its layout resource ids,
// here the app's own resources of the same names (src/main/res/values/haptic_lib.xml, layout/).
package com.haptic.res;

import com.miui.accessibility.R;

public final class LayoutRes {
    public static final int haptic_demo_layout = R.layout.haptic_demo_layout;
}
