// Stand-in for the vendor system's miui.os.Build (platform API, not served): the build flags the app
// reads, worked out from the device's system properties as a plain device of this kind reports them.
package miui.os;

import android.os.SystemProperties;

public class Build extends android.os.Build {

    public static final boolean IS_TABLET = SystemProperties.get("ro.build.characteristics", "").contains("tablet");

    /** The build's region variant, e.g. "cn" or "global", from the device's product name. */
    private static final String MOD_DEVICE = SystemProperties.get("ro.product.mod_device", "");

    public static final boolean IS_INTERNATIONAL_BUILD = MOD_DEVICE.contains("_global");

    public static final boolean IS_GLOBAL_BUILD = IS_INTERNATIONAL_BUILD;

    public static final boolean IS_ALPHA_BUILD = MOD_DEVICE.endsWith("_alpha");

    /** Development builds carry a dated incremental version such as 24.3.5; stable ones do not. */
    public static final boolean IS_DEVELOPMENT_VERSION = !IS_ALPHA_BUILD
            && VERSION.INCREMENTAL != null && VERSION.INCREMENTAL.matches("\\d+\\.\\d+\\.\\d+(-internal)?");

    public static final boolean IS_STABLE_VERSION = "user".equals(TYPE) && !IS_ALPHA_BUILD && !IS_DEVELOPMENT_VERSION;

    /** True when the device's region setting is the given region code (case-insensitive). */
    public static boolean checkRegion(String region) {
        return SystemProperties.get("ro.miui.region", "").equalsIgnoreCase(region);
    }
}
