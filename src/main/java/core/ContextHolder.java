package core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Holds the application context for code that runs without one of its own. MiuiA11yApplication
 * sets it up when the process starts.
 */
public final class ContextHolder {
    private static final ContextHolder INSTANCE = new ContextHolder();

    public Context context;

    private ContextHolder() {
    }

    public static ContextHolder getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        INSTANCE.context = context.getApplicationContext();
    }

    /**
     * The default preferences, the file that the settings screens write their switches to, read
     * through the application context so that every caller sees the same file.
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }
}
