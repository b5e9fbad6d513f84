/*
 * Lazily built singleton for screen geometry. It records the real display's longer side and adds
 * two zero-size, untouchable overlay views whose on-screen locations show where the overlay area
 * starts and ends. It also reorders display rotations into an index and computes the navigation
 * bar height once per process. The probes stay attached until removeEdgeViews.
 */
package floatwindow.helpers;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import app.speech.AsrCrashHandler;

import java.lang.reflect.Method;

public final class WindowHelper {
    /**
     * Computed when the class initialises, from the crash handler's context, so that context must
     * already exist; the value never changes afterwards.
     */
    public static final int navBarHeight = getNavigationBarHeight(AsrCrashHandler.getInstance().context);

    public static WindowHelper instance;
    public WindowManager windowManager;
    public Context context;
    public int longerSide;
    public View topLeftView;
    public View bottomRightView;


    /**
     * Only the first call uses its context; later calls get the cached instance whatever they
     * pass. A 1080 by 2400 display gives longerSide 2400.
     */
    public static WindowHelper getInstance(Context context) {
        if (instance == null) {
            WindowHelper windowHelper = new WindowHelper();
            windowHelper.context = context;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowHelper.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
            int widthPixels = displayMetrics.widthPixels;
            int heightPixels = displayMetrics.heightPixels;
            if (widthPixels < heightPixels) {
                windowHelper.longerSide = heightPixels;
            } else {
                windowHelper.longerSide = widthPixels;
            }
            // Overlay windows need the draw-over-other-apps permission; without it addView throws
            // and no instance is stored.
            windowHelper.topLeftView = windowHelper.createEdgeView(51);
            windowHelper.bottomRightView = windowHelper.createEdgeView(85);
            instance = windowHelper;
        }
        return instance;
    }

    /**
     * A zero-size overlay placed by the given gravity: it shows nothing, but getLocationOnScreen
     * reports where that corner of the overlay area lies.
     */
    public final View createEdgeView(int gravity) {
        View view = new View(this.context);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.gravity = gravity;
        layoutParams.height = 0;
        layoutParams.width = 0;
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        getWindowManager().addView(view, layoutParams);
        return view;
    }

    /**
     * Also false once the probe has been removed.
     */
    public final boolean isTopEdgeAtScreenTop() {
        boolean isTopAtScreen = false;
        if (this.topLeftView != null) {
            int[] location = new int[2];
            this.topLeftView.getLocationOnScreen(location);
            if (location[1] == 0) {  isTopAtScreen = true;  }
        }
        return isTopAtScreen;
    }

    /**
     * Swaps rotation values 1 and 2, keeps 0 and 3, and maps a null display or any other value to
     * 0.
     */
    public static int getRotationIndex(Display display) {
        int rotation;
        if (display == null) {
            rotation = 0;
        } else {
            rotation = display.getRotation();
        }
        if (rotation == 0) { return 0; }
        if (rotation == 1) { return 2; }
        if (rotation == 2) { return 1; }
        if (rotation == 3) { return 3; }
        return 0;
    }


    /**
     * Nulls the fields after detaching, so later checks treat the probes as absent; the singleton
     * remains, so getInstance adds no new ones.
     */
    public final void removeEdgeViews() {
        if (this.topLeftView != null) {
            getWindowManager().removeView(this.topLeftView);
            this.topLeftView = null;
        }
        if (this.bottomRightView != null) {
            getWindowManager().removeView(this.bottomRightView);
            this.bottomRightView = null;
        }
    }

    /**
     * When config_showNavigationBar exists, the reflected qemu.hw.mainkeys property overrides it:
     * 1 means no bar, 0 means a bar, and anything else or a failed read uses the resource. Without
     * that resource, a bar is assumed when there is no permanent menu key. A bar's height comes
     * from navigation_bar_height, else 0.
     */
    public static int getNavigationBarHeight(Context context) {
        boolean hasNavBar;
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id != 0) {
            boolean showNavBarSetting = resources.getBoolean(id);
            String mainKeys = null;
            try {
                Class<?> systemProperties = Class.forName("android.os.SystemProperties");
                Method getMethod = systemProperties.getDeclaredMethod("get", String.class);
                getMethod.setAccessible(true);
                mainKeys = (String)getMethod.invoke(null, "qemu.hw.mainkeys");
            } catch (Exception e) {
                MiuiA11yLogUtil.e("ScreenDetector", e.getMessage());
            }
            if ("1".equals(mainKeys)) {
                hasNavBar = false;
            } else if ("0".equals(mainKeys)) {
                hasNavBar = true;
            } else {
                hasNavBar = showNavBarSetting;
            }
        }
        else { hasNavBar = !ViewConfiguration.get(context).hasPermanentMenuKey(); }

        if (hasNavBar) {
            Resources resources2 = context.getResources();
            int resourceId = resources2.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) { return resources2.getDimensionPixelSize(resourceId); }
            return 0;
        }
        return 0;
    }


    /**
     * Fetched from context on first use and reused after.
     */
    public final WindowManager getWindowManager() {
        if (this.windowManager == null) {
            this.windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        }
        return this.windowManager;
    }
}
