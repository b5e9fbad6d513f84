/*
 * Converts density-independent pixels to pixels with the display's density; for example, 10 dp at
 * density 2.0 gives 20.0 px.
 */
package com.miui.accessibility.common.utils;

import android.content.Context;
import android.util.TypedValue;

public final class DpUtil {
    private DpUtil() {
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
