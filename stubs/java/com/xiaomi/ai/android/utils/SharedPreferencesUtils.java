// Stand-in for the speech SDK's com.xiaomi.ai.android.utils.SharedPreferencesUtils (not served by any
// registry): string values by key in the named preferences file (e.g. "aivs_user_data.xml").
package com.xiaomi.ai.android.utils;

import android.content.Context;

public class SharedPreferencesUtils {
    private static String fileName(String file) {
        return file.endsWith(".xml") ? file.substring(0, file.length() - 4) : file;
    }

    public static String readKeyValue(Context context, String file, String key) {
        return context.getSharedPreferences(fileName(file), Context.MODE_PRIVATE).getString(key, null);
    }

    public static void writeKeyValue(Context context, String file, String key, String value) {
        context.getSharedPreferences(fileName(file), Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
