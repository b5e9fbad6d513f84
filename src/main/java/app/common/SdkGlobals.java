package app.common;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import stringutil.StringConcatUtil;

import textutil.TextBuilderUtils;

import android.os.Looper;

public final class SdkGlobals {
    public static final Lazy processUidLazy;
    public static final Lazy ioLazy;
    public static final Lazy uidLazy;

    static {
        // Each supplier is wrapped once, in a static initializer, when this class loads.
        uidLazy = LazyKt.lazy(new TextBuilderUtils());
        processUidLazy = LazyKt.lazy(new TrackProvider(0));
        ioLazy = LazyKt.lazy(new StringConcatUtil());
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
