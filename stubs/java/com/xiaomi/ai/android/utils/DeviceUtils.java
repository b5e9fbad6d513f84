// Stand-in for the speech SDK's com.xiaomi.ai.android.utils.DeviceUtils (not served): the id the
// upload names this device by, the platform's per-app device id.
package com.xiaomi.ai.android.utils;

import android.content.Context;
import android.provider.Settings;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
