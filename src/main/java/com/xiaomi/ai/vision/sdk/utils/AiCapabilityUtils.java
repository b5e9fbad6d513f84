/*
 * Decides whether AI capability is enabled on this device by consulting several sources in a fixed
 * order. The vision assistant package's meta-data flag must be true before anything else is
 * checked. Next, a cloud state stored in a global setting decides when it is 0 or 1. Otherwise a
 * JSON device map in the same meta-data decides, and failing that a built-in device list. The
 * device name is Build.DEVICE lowercased once at class load and shared by every check. Reading the
 * cloud state can also send a refresh broadcast when the stored timestamp is stale.
 */
package com.xiaomi.ai.vision.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import collections.ArrayUtils;

import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import kotlin.text.StringsKt;

public final class AiCapabilityUtils {
    /**
     * Lowercased with Locale.ROOT, so matching against the lowercase keys and list entries does
     * not depend on the user's locale.
     */
    private static final String device;

    /**
     * The only instance, created in the static block; the constructor is private.
     */
    public static final AiCapabilityUtils INSTANCE;

    private static final String ACTION_REFRESH_SUPPORT_CLOUD_CONFIG = "aiasst.intent.action.REFRESH_SUPPORT_CLOUD_CONFIG";

    private static final String PKG_AI_ASST_VISION = "com.xiaomi.aiasst.vision";

    private static final String KEY_META_DATA_IS_SUPPORT_AI_CAPABILITY = "isSupportAiCapability";

    private static final String KEY_META_DATA_AI_CAPABILITY_SUPPORT_DEVICES = "aiCapabilitySupportDevices";

    private static final String KEY_SETTINGS_AI_CAPABILITY_SUPPORT_CLOUD_CONFIG = "aiCapabilitySupportCloudConfig";

    private static final String TAG = "AiCapabilityUtils";

    private AiCapabilityUtils() {
    }

    /**
     * Returns the vision assistant package's manifest meta-data, or null when the lookup fails for
     * any reason, such as the package not being installed. Flag 128 is
     * PackageManager.GET_META_DATA; without it, metaData would be null.
     */
    private Bundle getAiMetaData(Context context) {
        Bundle metaData;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(PKG_AI_ASST_VISION, 128);
            metaData = applicationInfo.metaData;
        } catch (Exception e) {
            Log.d(TAG, "getAiMetaData, e: " + e);
            metaData = null;
        }
        return metaData;
    }

    private boolean isAiCapabilitySupported(Bundle bundle) {
        // A null bundle or a missing key both read as false, because Bundle.getBoolean defaults to
        // false.
        return bundle != null ? bundle.getBoolean(KEY_META_DATA_IS_SUPPORT_AI_CAPABILITY) : false;
    }


    /**
     * Last-resort check: an exact match of the lowercased device name against a fixed list.
     */
    private boolean isDeviceSupported() {
        return ArrayUtils.contains(new String[]{"ruyi", "rothko", "goku", "degas", "haotian", "dada"}, device);
    }

    /**
     * Tri-state result: 1 means supported, 0 means not supported, and -1 means unknown, which
     * makes isEnable fall through to the preset list.
     */
    private int getMetaSupportState(Bundle bundle) {
        int retValue;
        String jsonConfig;
        if (bundle != null) {
            jsonConfig = bundle.getString(KEY_META_DATA_AI_CAPABILITY_SUPPORT_DEVICES);
        } else {
            jsonConfig = null;
        }
        // A null bundle, a missing key or an empty string all count as unknown.
        if (jsonConfig == null) {
            retValue = -1;
        } else if (jsonConfig.length() == 0) {
            retValue = -1;
        } else {
            try {
                JSONObject supportDevices2 = new JSONObject(jsonConfig);
                // A device-specific entry takes precedence over "all". For example,
                // {"goku":false,"all":true} gives 0 on goku and 1 on every other device; a map
                // that has neither key gives -1.
                if (supportDevices2.has(device)) {
                    retValue = supportDevices2.getBoolean(device) ? 1 : 0;
                } else {
                    if (supportDevices2.has("all")) {
                        retValue = supportDevices2.getBoolean("all") ? 1 : 0;
                    } else {
                        retValue = -1;
                    }
                }
            } catch (Exception e) {
                // Malformed JSON, or a value getBoolean cannot read as a boolean, ends up here and
                // counts as unknown.
                Log.w(TAG, "getMetaSupportState, e: " + e);
                retValue = -1;
            }
        }

        return retValue;
    }

    // The setting holds "<state>,<timestamp>"; a timestamp in the future or older than a day triggers a refresh.
    private int getCloudSupportSate(Context context) {
        // Returns the state part as an int, or -1 when the setting is missing, empty, unreadable
        // or malformed. isEnable treats only 0 and 1 as decisive; any other integer falls through.
        int retValue;
        String jsonConfig;
        try {
            jsonConfig = Settings.Global.getString(context.getContentResolver(), KEY_SETTINGS_AI_CAPABILITY_SUPPORT_CLOUD_CONFIG);
        } catch (Exception e) {
            Log.w(TAG, "getCloudSupportSate, e: " + e);
            jsonConfig = null;
        }
        if (jsonConfig == null) {
            retValue = -1;
        } else if (jsonConfig.length() == 0) {
            retValue = -1;
        } else {
            try {
                // The split has no limit, so "1,123,4" gives three parts and is rejected as -1.
                // Whitespace around each part is trimmed before parsing.
                List parts = StringsKt.split(jsonConfig, new char[]{','}, false, 0);
                if (2 != parts.size()) {
                    retValue = -1;
                } else {
                    long toggle = Long.parseLong(StringsKt.trim((String) parts.get(1)).toString());
                    long temp = System.currentTimeMillis();
                    // Example: a timestamp 25 hours old gives a difference of 90,000,000, which is
                    // above 86,400,000 (one day in ms), so a refresh is requested. The stored
                    // state is still returned at once, because the broadcast does not wait for a
                    // new value.
                    if (temp - toggle < 0 || temp - toggle > 86400000L) {
                        this.refreshSupportCloudConfig(context);
                    }
                    // The timestamp is parsed first, so a non-numeric timestamp gives -1 even when
                    // the state part is valid; a refresh may already have been sent by then.
                    retValue = Integer.parseInt(StringsKt.trim((String) parts.get(0)).toString());
                }
            } catch (Exception e) {
                Log.w(TAG, "getCloudSupportSate, e: " + e);
                retValue = -1;
            }
        }
        return retValue;
    }

    /**
     * Fire-and-forget broadcast that names the calling package in the "from" extra. No target
     * package is set, so any receiver registered for the action gets it.
     */
    private void refreshSupportCloudConfig(Context context) {
        Intent intent = new Intent();
        intent.setAction(ACTION_REFRESH_SUPPORT_CLOUD_CONFIG);
        intent.putExtra("from", context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Each source that yields unknown passes the decision to the next one. With the flag true, no
     * setting and no JSON map, the result is simply whether the device is in the preset list.
     */
    public final boolean isEnable(Context context) {
        boolean retValue;
        Bundle metaData = this.getAiMetaData(context);

        if (!this.isAiCapabilitySupported(metaData)) {
            Log.d(TAG, "disable, meta[isSupportAiCapability] not support");
            retValue = false;
        } else {
            // A cloud state of 0 or 1 overrides both the meta-data map and the preset list; -1 or
            // any other value falls through.
            switch (this.getCloudSupportSate(context)) {
                case 0:
                    Log.d(TAG, "disable, cloud config: " + this.device + " is not support");
                    retValue = false;
                    break;
                case 1:
                    Log.d(TAG, "enable, cloud config: " + this.device + " is support");
                    retValue = true;
                    break;
                default:
                    switch (this.getMetaSupportState(metaData)) {
                        case 0:
                            Log.d(TAG, "disable, meta config: " + this.device + " is not support");
                            retValue = false;
                            break;
                        case 1:
                            Log.d(TAG, "enable, meta config: " + this.device + " is support");
                            retValue = true;
                            break;
                        default:
                            // Only reached when both the cloud setting and the meta-data map give
                            // no decision.
                            boolean deviceSupported = this.isDeviceSupported();
                            StringBuilder message = (new StringBuilder("isEnable: ")).append(deviceSupported).append(", ").append(this.device).append(" is ");
                            String relation;
                            if (deviceSupported) {
                                relation = "in";
                            } else {
                                relation = "not in";
                            }
                            Log.d(TAG, message.append(relation).append(" preset devices").toString());
                            retValue = deviceSupported;
                            break;
                    }
                    break;
            }
        }
        return retValue;
    }

    static {
        // INSTANCE is assigned before device, and the constructor reads no fields, so this order
        // is harmless.
        AiCapabilityUtils trans = new AiCapabilityUtils();
        INSTANCE = trans;
        String temp = Build.DEVICE;
        temp = temp.toLowerCase(Locale.ROOT);
        device = temp;
    }
}
