/*
 * Both getters ask the WindowManager for the default display's real size on every call. Each call
 * reports the size in the current rotation, so width and height swap when the device turns.
 */
package com.miui.accessibility.common.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * The full size of the default display in pixels, system bars included.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int getRealWidth(Context context) {
        return getRealSize(context).x;
    }

    public static int getRealHeight(Context context) {
        return getRealSize(context).y;
    }

    private static Point getRealSize(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        return size;
    }
}
