package recordupload;

import android.content.SharedPreferences;

import java.lang.reflect.Method;

/** SharedPreferences.Editor.apply, looked up once; null where it can't be found. */
public final class NodeRole {
    public static final Method applyMethod = findApply();

    private static Method findApply() {
        try {
            return SharedPreferences.Editor.class.getMethod("apply");
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
