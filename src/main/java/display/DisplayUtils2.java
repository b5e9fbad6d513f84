package display;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

/** Display helpers for the overlays and sheets: night mode and padding. */
public final class DisplayUtils2 {
    private DisplayUtils2() {
    }

    /** True while the context's configuration is in night mode. */
    public static boolean isDarkMode(Context context) {
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Sets the bottom padding and keeps the other three. */
    public static void setBottomPadding(int bottom, View view) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
    }
}
