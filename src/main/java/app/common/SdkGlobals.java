/*
 * Holds process-wide values that Kotlin lazy holders compute once, on first read. Also provides a
 * main-thread check that compares the main looper's thread with the calling thread.
 */
package app.common;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.os.Looper;
import android.os.Process;

public final class SdkGlobals {
    public static final Lazy processUidLazy;
    public static final Lazy ioLazy;
    public static final Lazy uidLazy;
    /**
     * This process's id, as the clients of an ability number themselves by it.
     */
    public static final Lazy handlerLazy = LazyKt.lazy(Process::myPid);

    static {
        uidLazy = LazyKt.lazy(Process::myUid);
        // TrackProvider type 0 supplies the uid, so this holder ends up with the same value as
        // uidLazy.
        processUidLazy = LazyKt.lazy(new TrackProvider(0));
        ioLazy = LazyKt.lazy(Application::getProcessName);
    }

    public static final int getUid() {
        return ((Number) uidLazy.getValue()).intValue();
    }

    public static final int getPid() {
        // Reads the id directly on each call instead of going through handlerLazy, and both give
        // this process's id.
        return Process.myPid();
    }

    public static final boolean isMainThread() {
        return Intrinsics.areEqual(Looper.getMainLooper().getThread(), Thread.currentThread());
    }
}
