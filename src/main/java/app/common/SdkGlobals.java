package app.common;

import core.SynchronizedLazy;

import internal.Intrinsics;

import stringutil.StringConcatUtil;

import textutil.TextBuilderUtils;

import android.os.Looper;

public final class SdkGlobals {
    public static final SynchronizedLazy processUidLazy;
    public static final SynchronizedLazy ioLazy;
    public static final SynchronizedLazy uidLazy;

    static {
        // Each supplier is wrapped once, in a static initializer, when this class loads.
        uidLazy = new SynchronizedLazy<>(new TextBuilderUtils());
        processUidLazy = new SynchronizedLazy<>(new TrackProvider(0));
        ioLazy = new SynchronizedLazy<>(new StringConcatUtil());
    }

    /**
     * Returns whatever uidLazy's supplier yields, read as a Number.
     */
    public static final int getUid() {
        return ((Number) uidLazy.getValue()).intValue();
    }

    /**
     * True only when called on the main looper's thread.
     */
    public static final boolean isMainThread() {
        return Intrinsics.areEqual(Looper.getMainLooper().getThread(), Thread.currentThread());
    }
}
