/*
 * Calling getNlpConfig requires its native library already loaded.
 */
package com.miui.accessibility.common.utils;

public final class ConfigUtils {
    private ConfigUtils() {
    }

    public static native String getNlpConfig();
}
