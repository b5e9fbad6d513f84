package device;

import android.content.res.Resources;
import android.os.SystemProperties;

/** Build- and device-wide switches, read once when the process starts. */
public final class AppFlags {
    /** A build for markets outside mainland China: its product's device name ends in "_global". */
    public static final boolean isGlobalBuild =
            SystemProperties.get("ro.product.mod_device", "").endsWith("_global");

    /** The consent and permission pages of a global build come from the system, not from here. */
    public static final boolean hidePermissionSettings = isGlobalBuild;

    /** A device that folds and moves between an inner and an outer screen. */
    public static final boolean isFlip = hasFoldedStates();

    /** Compact paddings apply only on a device with a small outer screen. */
    public static final boolean compactEnabled = isFlip;

    /** A tablet-sized screen: 600 dp or more on its shorter side. */
    public static final boolean largeLayout =
            Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;

    /** Set by tests of the revoke flow to treat every revoke request as done. */
    public static boolean sForceRevokeSuccess = false;

    private AppFlags() {
    }

    private static boolean hasFoldedStates() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("config_foldedDeviceStates", "array", "android");
        return id != 0 && res.getIntArray(id).length > 0;
    }
}
