/*
 * Holds a static timestamp and a debug-log flag that is read once when the class loads.
 */
package app.si;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

public final class SiLogConfig {
    public static long lastPromptTime;
    public static final boolean DEBUG_LOG = MiuiA11yLogUtil.isLoggable("A11ySiTag", 2);
}
