package floatwindow.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;

public final class DensityUtils {
    /** The screen's density as the device ships, before any display-size setting. */
    public static int baseDensity = DisplayMetrics.DENSITY_DEVICE_STABLE;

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

    public static float toPx(float density, float dps) {
        return dps * density;
    }

    /** The system's navigation bar height in pixels, 0 where the platform defines none. */
    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id != 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * True when the view's window does not keep its content clear of the system bars itself, so
     * the view must pad for them.
     */
    public static boolean shouldApplyInsets(View view) {
        return !view.getRootView().getFitsSystemWindows();
    }
}
