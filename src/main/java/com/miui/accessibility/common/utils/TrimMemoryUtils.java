package com.miui.accessibility.common.utils;

import android.os.Looper;
import android.os.MessageQueue;

/**
 * Once a paused screen's thread has nothing left to do, asks the runtime to give back the memory
 * that the screen no longer uses. The handler runs once per idle handler added.
 */
public final class TrimMemoryUtils {
    private final MessageQueue.IdleHandler mIdleHandler = new TrimMemoryIdleHandler();

    public void addIdleHandler() {
        Looper.myQueue().addIdleHandler(mIdleHandler);
    }

    public void removeIdleHandler() {
        Looper.myQueue().removeIdleHandler(mIdleHandler);
    }

    /**
     * Returns false, so the idle handler is dropped after one run.
     */
    public static boolean onQueueIdle() {
        MiuiA11yLogUtil.logDebugIfLoggable("TrimMemoryUtils", "trim memory on idle");
        Runtime.getRuntime().gc();
        return false;
    }
}
