/*
 * Static lookups about apps and the device: an encoded SDK version; another package's version
 * code, version name, first signature and install status from PackageManager; a global setting
 * holding the offline model version; and the build's incremental string. Most lookup failures are
 * logged or swallowed and turned into fallback values such as 0, -1, "" or null instead of
 * exceptions.
 */
package com.xiaomi.ai.android.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.ai.log.Logger;

public final class PackageUtils {

    private static final String TAG = "PackageUtils";

    public static int getSdkVersion() {
        int sdkVersion = 0;
        try {
            String[] versionStrArray = "1.66.1".split("\\.");
            // Packs major.minor.patch as major*1000000 + minor*1000 + patch, so 1.66.1 becomes
            // 1066001; the packing stays unambiguous only while minor and patch are below 1000.
            sdkVersion = Integer.parseInt(versionStrArray[0]) * 1000000
                    + Integer.parseInt(versionStrArray[1]) * 1000
                    + Integer.parseInt(versionStrArray[2]);
            Logger.a(TAG, "onGetSDKVersion : " + sdkVersion);
        } catch (Exception e) {
            Logger.b(TAG, Logger.throwableToString(e));
        }
        return sdkVersion;
    }

    public static int getVersionCode(Context context, String packageName) {
        int versionCode;
        try {
            // An empty or null name gives 0 without any lookup, while a name that is not installed
            // gives -1, so callers can tell the two cases apart.
            versionCode = TextUtils.isEmpty(packageName) ? 0: context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            versionCode = -1;
        }
        return versionCode;
    }

    /**
     * 获取离线模型包的版本号
     *
     * @return 离线模型包版本号
     */
    public static String getOfflineModelVersion(Context context) {
        String version = "";
        try {
            // Settings.Global.getString returns null when the key is unset, so the result can be
            // null as well as the "" left after an exception.
            version = Settings.Global.getString(context.getContentResolver(), "offline_model_available_version");
        } catch (Exception e) {
            Logger.b(TAG, "getOfflineModelVersion:failed:" + e);
        }
        Logger.a(TAG, "getOfflineModelVersion:" + version);
        return version;
    }

    /**
     * 获取手机操作系统的内部版本号
     *
     * @return 内部编译版本号
     */
    public static String getIncrementalVersion() {
        return Build.VERSION.INCREMENTAL;
    }

    public static byte[] getSignatureBytes(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        Signature[] signatures;
        try {
            signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.b(TAG, Log.getStackTraceString(e));
            return null;
        }
        // Only the first signature is returned; an empty array gives null, just like an unknown
        // package.
        if (signatures.length == 0) {
            return null;
        }
        return signatures[0].toByteArray();
    }

    public static String getVersionName(Context context, String packageName) {
        String versionName = "";
        try {
            if (!TextUtils.isEmpty(packageName)) {
                versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.c(TAG, "getVersionName: package " + packageName + " not found");
        }
        return versionName;
    }

    /**
     * 检查包是否安装
     */
    public static boolean isPackageInstalled(Context context, String pkgName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }
}
