/*
 * Answers device capability questions from hardware feature flags, the device name and the current
 * audio volume.
 */
package com.miui.accessibility.common.utils;

import android.content.Context;
import android.media.AudioManager;

import miui.os.Build;
import miui.util.FeatureParser;

public class DeviceUtils {
    private static final String FEATURE_VENDOR_KEY = "vendor";
    private static final String FEATURE_VENDOR_MTK = "mediatek";
    public static final int SCREEN_TYPE_EXPAND = 0;
    public static final int SCREEN_TYPE_FOLD = 1;
    private static final String TAG = "DeviceUtils";
    private static Boolean sIsFlipDevice;

    public static boolean isMtk() {
        return FeatureParser.getBoolean("is_mediatek", false);
    }

    /**
     * True when the music stream volume is zero; the context must not be null.
     */
    public static boolean isMusicSilence(Context context) {
        return ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC) == 0;
    }

    /**
     * The device name is lowercased, so "Apollo" is excluded as well as "apollo" even when the
     * feature flag is set.
     */
    public static boolean supportVoipRecord() {
        String str = Build.DEVICE.toLowerCase();
        return FeatureParser.getBoolean("support_voip_record", false) && !"apollo".equals(str);
    }
}
