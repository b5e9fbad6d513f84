package floatwindow.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class DensityUtils {
    public static int pxToDp(Context context, int pixels) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for non-negative input: 100 px at
        // density 2.75 is 36.36, giving 36.
        return (int) ((pixels / density) + 0.5f);
    }

    public static int dpToPx(Context context, int dps) {
        float density = context.getResources().getDisplayMetrics().density;
        // 10 dp at density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) ((dps * density) + 0.5f);
    }

    public static SharedPreferences getDefaultPreferences(Context context) {
        // Uses the application context so every caller gets the same default preferences file.
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }
}
