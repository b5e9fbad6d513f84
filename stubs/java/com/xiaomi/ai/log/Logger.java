// Stand-in for the speech SDK's com.xiaomi.ai.log.Logger (not served by any registry): logs to
// android.util.Log under the SDK's levels (0 error, 1 warn, 2 info, 3 debug). Its short names are
// kept as the callers write them: a, d debug; c info; b, w warn.
package com.xiaomi.ai.log;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Logger {
    public static final int LOG_LEVEL_ERROR = 0;
    public static final int LOG_LEVEL_WARN = 1;
    public static final int LOG_LEVEL_INFO = 2;
    public static final int LOG_LEVEL_DEBUG = 3;

    private static int logLevel = LOG_LEVEL_INFO;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static int getLogLevel() {
        return logLevel;
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void warn(String tag, String msg) {
        if (logLevel >= LOG_LEVEL_WARN) {
            Log.w(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (logLevel >= LOG_LEVEL_INFO) {
            Log.i(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (logLevel >= LOG_LEVEL_DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void a(String tag, String msg) {
        debug(tag, msg);
    }

    public static void b(String tag, String msg) {
        warn(tag, msg);
    }

    public static void c(String tag, String msg) {
        info(tag, msg);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void w(String tag, String msg) {
        warn(tag, msg);
    }

    public static String throwableToString(Throwable t) {
        StringWriter sw = new StringWriter();
        t.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }
}
