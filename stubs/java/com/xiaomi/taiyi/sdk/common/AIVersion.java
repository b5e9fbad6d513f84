// Stand-in for the AI service SDK's AIVersion (not served by any registry): the on-device AI
// service counts as supported when its package is installed.
package com.xiaomi.taiyi.sdk.common;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AIVersion {
    public static final String SERVICE_PACKAGE = "com.xiaomi.aiservice";

    public static boolean isServiceSupport(Context context) {
        try {
            context.getPackageManager().getPackageInfo(SERVICE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
