/*
 * Decides whether the device's whole window area is wider than it is tall. On API 30 and later it
 * reads the maximum window bounds, and before that the real display metrics. Both sides are
 * divided by density before they are compared, and equal sides count as portrait.
 */
package display.settings;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.WindowMetrics;

public final class OrientationUtils {
    public static boolean isLandscape(Context context) {
        int width, height;
        int[] dimens = new int[2];
        // Both sides are divided by the same density, so only the truncation can change the
        // comparison. For example, 2400x1080 px at 2.75 gives 872x392, which is landscape.
        float density = context.getResources().getDisplayMetrics().density;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics meme = ((WindowManager) context.getSystemService(WindowManager.class)).getMaximumWindowMetrics();
            width = (int) (meme.getBounds().width() / density);
            height = (int) (meme.getBounds().height() / density);
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dm);
            width = (int) (dm.widthPixels / density);
            height = (int) (dm.heightPixels / density);
        }
        dimens[0] = width;
        dimens[1] = height;
        return dimens[0] > dimens[1];
    }
}
