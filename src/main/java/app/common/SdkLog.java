package app.common;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import text.StringJoiner2;

public final class SdkLog {
    /**
     * Masks dotted path-like tokens such as "a.b.c/d" before logging.
     */
    public static final StringJoiner2 tokenPattern =
        new StringJoiner2("\\w+[./\\\\]\\w+(\\.\\w+){1,2}[./\\\\]\\w+");
    public static final StringJoiner2 urlPattern =
        new StringJoiner2("(?<=https?://).*(?=/[^/]*$)");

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
        StringJoiner2 stringJoiner2 = tokenPattern;
        stringJoiner2.getClass();
        String replaceAll = stringJoiner2.pattern.matcher(str).replaceAll("****");
        Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
        StringJoiner2 stringJoiner22 = urlPattern;
        stringJoiner22.getClass();
        String replaceAll2 = stringJoiner22.pattern.matcher(replaceAll).replaceAll("****");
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
