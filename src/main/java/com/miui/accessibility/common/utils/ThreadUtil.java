package com.miui.accessibility.common.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Posts work to the main (UI) thread, or to one background "normal" thread that is started on
 * first use and can be quit when its work is done; the next post starts a new one.
 */
public final class ThreadUtil {
    private static final Handler sUiHandler = new Handler(Looper.getMainLooper());
    private static HandlerThread sBgThread;
    private static Handler sBgHandler;

    private ThreadUtil() {
    }

    public static Handler getUiThreadHandler() {
        return sUiHandler;
    }

    public static Handler getMainThreadHandler() {
        return sUiHandler;
    }

    public static void postOnUiThread(Runnable runnable) {
        sUiHandler.post(runnable);
    }

    public static void postDelayedOnUiThread(Runnable runnable, long delayMillis) {
        sUiHandler.postDelayed(runnable, delayMillis);
    }

    public static synchronized void postOnNormalThread(Runnable runnable) {
        if (sBgThread == null) {
            sBgThread = new HandlerThread("a11y-normal");
            sBgThread.start();
            sBgHandler = new Handler(sBgThread.getLooper());
        }
        sBgHandler.post(runnable);
    }

    /**
     * Quits the background thread once the work already posted to it has run.
     */
    public static synchronized void quitBgThread() {
        if (sBgThread != null) {
            sBgThread.quitSafely();
            sBgThread = null;
            sBgHandler = null;
        }
    }
}
