package device;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.ActivityManager;
import android.app.ActivityThread;
import android.content.Context;
import android.view.accessibility.AccessibilityManager;

/**
 * What the device is and which accessibility services run on it, read through the process's
 * application: the screen-reader checks (ServiceState) and the low-end checks (CardStateDrawable).
 */
public final class DeviceFeatures {
    private static AccessibilityManager accessibilityManager() {
        return (AccessibilityManager) ActivityThread.currentApplication().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    private static ActivityManager activityManager() {
        return (ActivityManager) ActivityThread.currentApplication().getSystemService(Context.ACTIVITY_SERVICE);
    }

    /** A spoken-feedback service that explores by touch is running. */
    public static boolean isScreenReaderOn() {
        for (AccessibilityServiceInfo info : accessibilityManager().getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)) {
            if ((info.flags & AccessibilityServiceInfo.FLAG_REQUEST_TOUCH_EXPLORATION_MODE) != 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSpokenFeedbackOn() {
        return !accessibilityManager().getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN).isEmpty();
    }

    public static boolean isTouchExplorationOn() {
        return accessibilityManager().isTouchExplorationEnabled();
    }

    /** The system counts this device as low on RAM. */
    public static boolean isLowEndDevice() {
        return activityManager().isLowRamDevice();
    }

    /** Four processor cores or fewer. */
    public static boolean isLiteDevice() {
        return Runtime.getRuntime().availableProcessors() <= 4;
    }

    /** Four GiB of memory or less. */
    public static boolean isLowMemoryDevice() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager().getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem <= (4L << 30);
    }
}
