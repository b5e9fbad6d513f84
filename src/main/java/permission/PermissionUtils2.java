package permission;

import android.app.AppOpsManager;
import android.content.Context;

/**
 * Maps a permission to its app op and notes ops on behalf of another package.
 */
public final class PermissionUtils2 {

    public static String permissionToOp(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }

    public static int noteProxyOpNoThrow(AppOpsManager appOpsManager, String op, String proxiedPackageName) {
        return appOpsManager == null ? AppOpsManager.MODE_IGNORED
                : appOpsManager.noteProxyOpNoThrow(op, proxiedPackageName);
    }

    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }
}
