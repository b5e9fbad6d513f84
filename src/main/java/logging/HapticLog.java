package logging;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

/** Debug log of the haptic calls made on the vendor haptic interface. */
public final class HapticLog {
    public static void log(String message) {
        MiuiA11yLogUtil.logDebugIfLoggable("HapticLog", message);
    }
}
