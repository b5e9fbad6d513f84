/*
 * Thin static wrappers over Log: the one-argument v, d and e log under the fixed tag "MiuiA11y",
 * and the others under the caller's tag. Only the IfLoggable helpers and callers that check
 * isLoggable first are filtered; the plain methods always pass the message on.
 */
package com.miui.accessibility.common.utils;

import android.util.Log;

/**
 * The app's logging front over Android's Log; the *IfLoggable helpers log only when the tag's level
 * is enabled.
 */
public final class MiuiA11yLogUtil {
    private static final String TAG = "MiuiA11y";

    private MiuiA11yLogUtil() {
    }

    /**
     * Log.isLoggable reports whether the tag's level is enabled. The level defaults to INFO unless
     * a system property changes it, so DEBUG and VERBOSE checks are false by default.
     */
    public static boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    public static void logDebugIfLoggable(String tag, String msg) {
        if (isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, msg);
        }
    }

    public static void LogVerboseIfLoggable(String tag, String msg) {
        if (isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, msg);
        }
    }

    public static void v(String msg) {
        Log.v(TAG, msg);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        Log.w(tag, msg, tr);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
