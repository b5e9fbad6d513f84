/*
 * Covers device form checks, string lookup in another package, process killing, intent flagging
 * and navigation-bar insets. The tablet or fold check in isAlien gates addMiuiFlags. isLargeScreen
 * combines the fold check with the screen layout size. isPadLand measures the display directly
 * instead. The only shared state is the cached device id in sVAID, which getVAID fills lazily.
 * Processes are killed either at once through killMatchingProcesses or later by work posted to a
 * background thread in killProcess.
 */
package com.miui.accessibility.common.utils;

import accessibility.node.ActionRunnable;

import identity.DeviceIdProvider;

import android.content.res.Configuration;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import floatwindow.helpers.DensityUtils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowMetrics;

import java.lang.reflect.Method;

import miui.os.Build;

import miuix.core.util.SystemProperties;

public class CommonUtils {
    public static final int FLAG_MIUI_CANCEL_SPLIT = 8;
    public static final int FLAG_MIUI_SPLIT_ACTIVITY = 4;
    /**
     * Cached device id. Empty means nothing has been fetched yet, so getVAID keeps trying until a
     * non-empty value is stored.
     */
    private static String sVAID = "";

    public static void killMatchingProcesses(Context context, String processName) {
        killMatchingProcessesNow(context, processName);
    }

    /**
     * Acts only on tablet or fold devices; elsewhere, or with a null intent, the intent is left as
     * it is. The method is looked up by reflection on Intent as taking one int, so where it does
     * not exist the exception is printed and nothing else happens.
     */
    public static void addMiuiFlags(Intent intent, int flags) {
        if (isAlien() && intent != null) {
            try {
                Method declaredMethod = Class.forName(Intent.class.getName()).getMethod("addMiuiFlags", Integer.TYPE);
                declaredMethod.setAccessible(true);
                declaredMethod.invoke(intent, new Object[]{Integer.valueOf(flags)});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns "" when the package cannot be opened, has no string of that name (identifier 0), or
     * any call throws. Otherwise it returns the string from that package's own resources, not the
     * caller's.
     */
    public static String getStringFromSpecificPackage(Context context, String packageName, String resourceName) {
        Resources resources;
        int identifier;
        try {
            Context createPackageContext = context.createPackageContext(packageName, 0);
            if (!((resources = createPackageContext.getResources()) == null || (identifier = resources.getIdentifier(resourceName, "string", packageName)) == 0)) {
                return resources.getString(identifier);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Fetches the id only when a context is given, nothing is cached yet, and DeviceIdProvider has
     * both its provider and supplier set. In every other case the current cache, possibly "", is
     * returned. The application context is passed so that no activity is held.
     */
    public static String getVAID(Context context) {
        if (context != null && TextUtils.isEmpty(sVAID)) {
            if (!(DeviceIdProvider.sProvider == null || DeviceIdProvider.sSupplier == null)) {
                sVAID = DeviceIdProvider.getDeviceId(context.getApplicationContext());
            }
            return sVAID;
        }
        return sVAID;
    }

    public static boolean isAlien() {
        return Build.IS_TABLET || isFoldDevice();
    }

    /**
     * True for null, empty or all-whitespace text. For example, " \t" gives true, while " a "
     * returns false at its first non-whitespace character.
     */
    public static boolean isBlank(String text) {
        int length;
        if (text != null && (length = text.length()) != 0) {
            for (int i = 0; i < length; i++) {
                if (!Character.isWhitespace(text.charAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * A device counts as foldable only when this system property reads exactly 2; a missing
     * property falls back to 0.
     */
    public static boolean isFoldDevice() {
        return SystemProperties.getInt("persist.sys.muiltdisplay_type", 0) == 2;
    }

    public static boolean isLargeScreen(Context context) {
        if (context == null) {
            return false;
        }
        // A fold device is large only while its current screen layout size is LARGE or bigger. In
        // every other case the result is the tablet flag.
        if (!isFoldDevice() || (context.getApplicationContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE) {
            return Build.IS_TABLET;
        }
        return true;
    }

    public static boolean isPadLand(Context context) {
        int[] sizeDp = new int[2];
        int i = DensityUtils.baseDensity;
        float density = context.getResources().getDisplayMetrics().density;
        // Both branches convert pixel bounds to dp with the same density and compare them; for
        // example, 2560x1600 px at density 2.0 gives 1280x800 dp and true. API 30 and later use
        // the maximum window bounds, while older releases use the real display size.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            WindowManager windowManager = context.getSystemService(WindowManager.class);
            WindowMetrics windowMetrics = windowManager.getMaximumWindowMetrics();
            sizeDp[0] = (int) (windowMetrics.getBounds().width() / density);
            sizeDp[1] = (int) (windowMetrics.getBounds().height() / density);
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(displayMetrics);
            sizeDp[0] = (int) (displayMetrics.widthPixels / density);
            sizeDp[1] = (int) (displayMetrics.heightPixels / density);
        }
        return sizeDp[0] > sizeDp[1];
    }

    /**
     * Unlike killMatchingProcesses, this posts the work to a background thread and returns at
     * once.
     */
    public static void killProcess(Context context, String processName) {
        ThreadExecutorUtils.postOnBackgroundThread(new ActionRunnable(1, context, processName));
    }

    private static void killMatchingProcessesNow(Context context, String processName) {
        if (context != null) {
            // Names must match exactly, and every matching entry is killed, not only the first.
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses()) {
                if (runningAppProcessInfo.processName.equals(processName)) {
                    android.os.Process.killProcess(runningAppProcessInfo.pid);
                }
            }
        }
    }

    /**
     * Each time insets are dispatched, sets the view's padding to the navigation bar insets,
     * replacing any padding it had. Clip-to-padding is turned off for view groups so children can
     * still draw under the padded area. The insets are returned unconsumed, so descendants receive
     * them too.
     */
    public static void setupNavigationInsets(View targetView) {
        if (targetView != null) {
            OnApplyWindowInsetsListener listener = new OnApplyWindowInsetsListener() {

                @Override
                public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
                    View view2 = targetView;
                    if (view2 == null) {
                        return windowInsetsCompat;
                    }
                    Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars());
                    if (view2 instanceof ViewGroup) {
                        ((ViewGroup) view2).setClipToPadding(false);
                    }
                    targetView.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                    return windowInsetsCompat;
                }
            };
            ViewCompat.setOnApplyWindowInsetsListener(targetView, listener);
        }
    }
}
