package app.common;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Pattern;

public final class SdkLog {
    /**
     * Masks dotted path-like tokens such as "a.b.c/d" before logging.
     */
    public static final Pattern tokenPattern =
        Pattern.compile("\\w+[./\\\\]\\w+(\\.\\w+){1,2}[./\\\\]\\w+");
    public static final Pattern urlPattern =
        Pattern.compile("(?<=https?://).*(?=/[^/]*$)");

    /**
     * Every tag gets the same fixed prefix, so the tag passed in is only a suffix.
     */
    public static final void logError(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "tag");
        Intrinsics.checkNotNullParameter(str2, "msg");
        Log.e("Taiyi-Sdk-".concat(str), str2);
    }

    /**
     * The token mask runs first, then the URL mask on its result. The output is always logged at
     * error level.
     */
    public static final void logJson(String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
        String concat = "Taiyi-Sdk-".concat("JsonUtil");
        String replaceAll = tokenPattern.matcher(str).replaceAll("****");
        Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
        String replaceAll2 = urlPattern.matcher(replaceAll).replaceAll("****");
        Intrinsics.checkNotNullExpressionValue(replaceAll2, "replaceAll(...)");
        Log.e(concat, replaceAll2);
    }

    public static final void logInfo(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "tag");
        Intrinsics.checkNotNullParameter(str2, "msg");
        Log.i("Taiyi-Sdk-".concat(str), str2);
    }

    public static final void logWarn(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "tag");
        Intrinsics.checkNotNullParameter(str2, "msg");
        Log.w("Taiyi-Sdk-".concat(str), str2);
    }
}
