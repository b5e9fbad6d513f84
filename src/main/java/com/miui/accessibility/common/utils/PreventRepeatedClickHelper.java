/*
 * Debounces clicks across the whole app with one shared timestamp, reporting a click as fast when
 * it comes within one second of the previous call.
 */
package com.miui.accessibility.common.utils;

public class PreventRepeatedClickHelper {
    private static final int FAST_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime = 0;

    private PreventRepeatedClickHelper() {
    }

    public static final boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isFastClick = currentTime - lastClickTime < 1000;
        lastClickTime = currentTime;
        return isFastClick;
    }
}
