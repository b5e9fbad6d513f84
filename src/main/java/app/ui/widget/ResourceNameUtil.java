/*
 * Turns a resource id into its entry name. It returns UNKNOWN for -1 and falls back to a string
 * built from the id and "?" when the lookup throws.
 */
package app.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;

import text.format.StringMathUtils;

@SuppressLint({"LogConditional"})
public final class ResourceNameUtil {
    public static String getResourceName(Context context, int resId) {
        try {
            if (resId != -1) {
                return context.getResources().getResourceEntryName(resId);
            }
            return "UNKNOWN";
        } catch (Exception e) {
            return StringMathUtils.appendIntToString(resId, "?");
        }
    }
}
