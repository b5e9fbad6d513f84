package logging;

import android.util.Log;

import java.util.Locale;

/**
 * Logs a formatted message at an android.util.Log priority (2 verbose … 6 error) when that tag
 * logs at that priority.
 */
public final class LogUtils {
    public static void log(String tag, int priority, String format, Object... args) {
        if (Log.isLoggable(tag, priority)) {
            Log.println(priority, tag, args.length == 0 ? format : String.format(Locale.ROOT, format, args));
        }
    }
}
