// Stand-in for the haptic vendor library's com.haptic.res.StyleableRes (not served): the attributes of
// its demo views, declared in the app's src/main/res/values/haptic_lib.xml.
package com.haptic.res;

import com.miui.accessibility.R;

public final class StyleableRes {
    public static final int[] CustomA11yHapticView = R.styleable.CustomA11yHapticView;
    public static final int CustomA11yHapticView_bg = R.styleable.CustomA11yHapticView_hapticBg;
    public static final int CustomA11yHapticView_radius = R.styleable.CustomA11yHapticView_hapticRadius;
    public static final int CustomA11yHapticView_text = R.styleable.CustomA11yHapticView_hapticText;
}
