/*
 * Reads and writes app preferences through two stores. One is a private getCtaPrefs file tied to
 * the AsrCrashHandler context. The other is the default shared preferences, resolved through a
 * storage context that falls back to the given context when none is returned.
 */
package app.accessibility3;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.speech.AsrCrashHandler;
import compat.ContextHelper;

public final class PreferenceHelper {

    public static SharedPreferences getCtaPrefs() {
        return AsrCrashHandler.getInstance()
                .context.getSharedPreferences("cta_sha_pref", Context.MODE_PRIVATE);
    }

    public static boolean isDeleteHintEnabled(Context context) {
        SharedPreferences preferences;
        // Uses the same context resolution as setBooleanPref, so values written there are read
        // back here; a key that was never written reads as false.
        Context targetContext = ContextHelper.getStorageContext(context);
        if (targetContext != null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(targetContext);
        } else {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return preferences.getBoolean("pref_key_is_delete_hint_messages", false);
    }

    public static void setBooleanPref(Context context, String key, boolean newValue) {
        SharedPreferences preferences;
        Context targetContext = ContextHelper.getStorageContext(context);
        if (targetContext != null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(targetContext);
        } else {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        preferences.edit().putBoolean(key, newValue).apply();
    }

    /** 清除自动出快捷方式的按钮的标记 */
    public static void clearShortcutPromptFlag() {
        // This flag is written to the getCtaPrefs file, not to the default preferences that
        // setBooleanPref uses; apply writes to disk asynchronously.
        getCtaPrefs().edit().putBoolean("pref_key_is_show_create_shorcut", false).apply();
    }
}
