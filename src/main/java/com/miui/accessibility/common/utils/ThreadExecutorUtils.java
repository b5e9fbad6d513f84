package com.miui.accessibility.common.utils;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on a shared background pool, or posts it to the main thread.
 */
public final class ThreadExecutorUtils {
    private static final ExecutorService sBackground = Executors.newCachedThreadPool();

    private ThreadExecutorUtils() {
    }

    public static Handler getUiThreadHandler() {
        return ThreadUtil.getUiThreadHandler();
    }

    public static void postOnMainThread(Runnable runnable) {
        ThreadUtil.postOnUiThread(runnable);
    }

    public static void postOnBackgroundThread(Runnable runnable) {
        sBackground.execute(runnable);
    }
}
