/*
 * Static screen measurements for placing the floating caption UI: real and usable display sizes,
 * status-bar height, and paddings adjusted for system bars. The padding helpers ask the
 * WindowHelper singleton, whose zero-size probe overlays show by their on-screen positions where
 * the usable area ends. The real height is cached in a static field after its first successful
 * read.
 */
package floatwindow.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.miui.accessibility.asr.component.floatwindow.caption.TransparentActivity;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

public final class ScreenUtils {

    public static boolean cachedFlag = false;

    public static int cachedRealHeight = -1;

    /**
     * Shared Runnable that kills the current process when run; it holds no state, so one instance
     * serves all callers.
     */
    public static final ProcessKiller killProcessTask = new ProcessKiller();

    /**
     * Subtracts the navigation bar height only when the view's display is at rotation index 3 and
     * the top-left probe is not at x 0. For example, padding 200 with a 126 px bar gives 74;
     * otherwise 200 comes back.
     */
    public static int subtractNavigationOffset(ViewGroup viewGroup, int paddingRaw) {
        WindowHelper existingInstance = WindowHelper.instance;
        // Stays 1 unless an edge view shows the screen edge is not covered by the navigation bar
        int add = 1;

        // The first call creates the singleton and adds its two probe overlay windows.
        WindowHelper instance = WindowHelper.getInstance(viewGroup.getContext().getApplicationContext());
        boolean hasEdgeViews = instance.bottomRightView != null && instance.topLeftView != null;

        if (hasEdgeViews) {
            int[] location = new int[2];
            // Each case compares one probe coordinate with 0 or the longer side; add only matters
            // below when the view's display reports index 3.
            switch (WindowHelper.getRotationIndex(instance.getWindowManager().getDefaultDisplay())) {
                case 0:
                    instance.bottomRightView.getLocationOnScreen(location);
                    if (location[1] == instance.longerSide) {  add = 0;  }
                    break;
                case 1:
                    instance.bottomRightView.getLocationOnScreen(location);
                    if (location[1] == 0) {  add = 0;  }
                    break;
                case 2:
                    instance.bottomRightView.getLocationOnScreen(location);
                    if (location[0] == instance.longerSide) {  add = 0;  }
                    break;
                case 3:
                    instance.topLeftView.getLocationOnScreen(location);
                    if (location[0] == 0) {  add = 0;  }
                    break;
                default:
                    break;
            }
        }

        // Only rotation index 3 subtracts the navigation bar height
        int[] offsetArk = new int[2];
        offsetArk[0] = 0;
        offsetArk[1] = 0;
        if (WindowHelper.getRotationIndex(viewGroup.getDisplay()) == 3 && add != 0) {
            offsetArk[0] = WindowHelper.navBarHeight;
        }

        return paddingRaw - offsetArk[0];
    }

    /**
     * Reads the real height, including system bars, through Display.getRealMetrics by reflection.
     * The first positive result is kept for the process, so later rotations do not change it. On
     * failure it prints the stack trace and returns the prior cached value, initially -1.
     */
    public static int getCachedRealScreenHeight(Context context) {
        int cached = cachedRealHeight;
        if (cached > 0) { return cached; }
        Display defaultDisplay = ((WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();

        try {
            Class.forName("android.view.Display").getMethod("getRealMetrics", DisplayMetrics.class).invoke(defaultDisplay, displayMetrics);
            cachedRealHeight = displayMetrics.heightPixels;
            if (MiuiA11yLogUtil.isLoggable("Utils", 3)) {
                MiuiA11yLogUtil.d("Utils", "getRealScreenHeight height = " + cachedRealHeight);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cachedRealHeight;
    }

    /**
     * Physical width of the default display, including system bars and following the current
     * rotation, read fresh on each call.
     */
    public static int getRealScreenWidth(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRealMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * The display's width and height without the system bars, as laid out for the current
     * orientation.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getRealScreenHeight(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRealMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * An absent status_bar_height id or a NotFoundException both give 0.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            try {
                return resources.getDimensionPixelSize(identifier);
            } catch (Resources.NotFoundException e) {
                MiuiA11yLogUtil.e("Utils", "getAndroidResourceDimen failed.", e);
                return 0;
            }
        }
        return 0;
    }

    /**
     * Keeps the padding when the top-left probe sits at screen y 0; otherwise it raises it to at
     * least the status bar height. With an 80 px bar, 20 gives 80 and 100 stays 100; a removed
     * probe always clamps.
     */
    public static int clampToStatusBar(Context context, int paddingRaw) {
        int statusBarHeight = getStatusBarHeight(context);
        WindowHelper instance = WindowHelper.getInstance(context.getApplicationContext());
        if (instance.isTopEdgeAtScreenTop()) {
            return paddingRaw;
        }
        return Math.max(paddingRaw, statusBarHeight);
    }

    public static void startTransparentActivity(Context context) {
        Intent intent = new Intent(context, TransparentActivity.class);
        // Starting an activity from a non-Activity context without a new task fails.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Puts the context's display metrics back to the density that its configuration gives, after
     * a scaled layout changed them.
     */
    public static void restoreDensity(Context context) {
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        DisplayMetrics metrics = res.getDisplayMetrics();
        // Changes the shared DisplayMetrics in place, so every user of these Resources sees the
        // restored values.
        metrics.densityDpi = config.densityDpi;
        // DENSITY_DEFAULT is 160, so 440 dpi gives 2.75; scaledDensity is set after because it
        // uses this, e.g. fontScale 1.1 gives 3.025.
        metrics.density = config.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
        metrics.scaledDensity = metrics.density * config.fontScale;
    }
}
