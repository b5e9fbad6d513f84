package logging;

import android.util.Log;

/**
 * The interpretation and audio code's log front over Android's Log: one method a level, the tag
 * given by the caller. Callers that log only in debug builds check SiLogConfig.DEBUG_LOG first.
 */
public final class Logger2 {
    private Logger2() {
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
