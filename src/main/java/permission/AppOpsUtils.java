/*
 * Thin wrappers over the platform's app-op service: fetching the service, checking an op for a uid
 * and package without noting or throwing, and reading the context's own op package name.
 */
package permission;

import android.app.AppOpsManager;
import android.content.Context;

/**
 * App-op checks by op name, without throwing for a denied op.
 */
public final class AppOpsUtils {

    public static AppOpsManager getAppOpsManager(Context context) {
        return context.getSystemService(AppOpsManager.class);
    }

    public static int checkOpNoThrow(AppOpsManager appOpsManager, String op, int uid, String packageName) {
        // A null manager reads as MODE_IGNORED, so a missing service looks like a denied op.
        return appOpsManager == null ? AppOpsManager.MODE_IGNORED
                : appOpsManager.unsafeCheckOpNoThrow(op, uid, packageName);
    }

    public static String getOpPackageName(Context context) {
        return context.getOpPackageName();
    }
}
