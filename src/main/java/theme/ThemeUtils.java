package theme;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/** Reads values of the current theme's attributes. */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    /** The theme's integer for attr, or defaultValue when the theme does not set it. */
    public static int resolveInt(Context context, int attr, int defaultValue) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            return a.getInt(0, defaultValue);
        } finally {
            a.recycle();
        }
    }

    /** The theme's drawable for attr, or null when the theme does not set it. */
    public static Drawable getThemeAttrDrawable(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            return a.getDrawable(0);
        } finally {
            a.recycle();
        }
    }

    /** True while the system is in night mode. */
    public static boolean isDarkTheme() {
        int night = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }
}
