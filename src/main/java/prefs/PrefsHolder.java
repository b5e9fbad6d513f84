/*
 * Holds one process-wide SharedPreferences reference, null until assigned.
 */
package prefs;

import android.content.SharedPreferences;

public final class PrefsHolder {
    public static SharedPreferences preferences;
}
