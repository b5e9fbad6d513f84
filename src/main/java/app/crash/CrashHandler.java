/*
 * Singleton uncaught-exception handler that logs each crash with its thread and time. It forwards
 * the crash to previousHandler only when both previousHandler and context are set.
 */
package app.crash;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import logging.Logger2;

import com.miui.accessibility.common.utils.ThreadUtil;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public Context context;
    public Thread.UncaughtExceptionHandler previousHandler;
    /**
     * Volatile so that the double-checked init sees a fully built instance.
     */
    public static volatile CrashHandler instance;

    public static synchronized CrashHandler getInstance() {
        return instance;
    }

    /**
     * Only the first call creates the handler; later calls return it unchanged, ignoring their
     * application.
     */
    public static CrashHandler init(Application application) {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    CrashHandler handler = new CrashHandler();
                    handler.context = application.getApplicationContext();
                    instance = handler;
                }
            }
        }
        return instance;
    }

    @Override
    public final void uncaughtException(final Thread thread, final Throwable throwable) {
        Logger2.error("SiFactory", "Uncaught exception in thread " + thread + " crash time:" + System.currentTimeMillis(), throwable);
        if (previousHandler != null && context != null) {
            // hand the crash to the previous handler on the main thread
            if (Looper.getMainLooper().getThread() != thread) {
                ThreadUtil.postOnUiThread(new Runnable(){

                    @Override
                    public void run() {
                        previousHandler.uncaughtException(thread, throwable);
                    }
                });
            } else {
                previousHandler.uncaughtException(thread, throwable);
            }
        }
    }

}
