/*
 * Pairs start and stopAndLog around a step and logs a line such as "Owner.step took 12 ms". The
 * time comes from SystemClock.elapsedRealtime, so wall-clock changes don't skew it.
 */
package com.miui.accessibility.common.utils;

import android.os.SystemClock;
import android.util.Log;

/**
 * Measures how long a step takes and logs it at debug level under the given tag.
 */
public final class LoggingTimer {
    private final String mLabel;
    private final String mTag;
    private long mStart;

    private LoggingTimer(String label, String tag) {
        mLabel = label;
        mTag = tag;
    }

    public static LoggingTimer createLoggingTimer(Class<?> owner, String step, String tag) {
        return new LoggingTimer(owner.getSimpleName() + "." + step, tag);
    }

    public void start() {
        mStart = SystemClock.elapsedRealtime();
    }

    /**
     * Calling this without an earlier start measures from 0, which gives the whole time since
     * boot.
     */
    public void stopAndLog() {
        if (MiuiA11yLogUtil.isLoggable(mTag, Log.DEBUG)) {
            MiuiA11yLogUtil.d(mTag, mLabel + " took " + (SystemClock.elapsedRealtime() - mStart) + " ms");
        }
    }
}
