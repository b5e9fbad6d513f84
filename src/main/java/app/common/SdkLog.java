/*
 * Android logging helpers that prefix every tag with one fixed string. logJson also masks slashed
 * or dotted tokens and URL paths before writing. A null tag or message is rejected with an
 * exception before anything is logged.
 */
package app.common;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Pattern;

public final class SdkLog {
    /**
     * Matches word chains joined by dots, slashes or backslashes, such as a/b.c/d.
     */
    public static final Pattern tokenPattern =
        Pattern.compile("\\w+[./\\\\]\\w+(\\.\\w+){1,2}[./\\\\]\\w+");
    public static final Pattern urlPattern =
        Pattern.compile("(?<=https?://).*(?=/[^/]*$)");

    public static final void logError(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Log.e("Taiyi-Sdk-".concat(tag), msg);
    }

    public static final void logJson(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        String tag = "Taiyi-Sdk-".concat("JsonUtil");
        String replaceAll = tokenPattern.matcher(msg).replaceAll("****");
        Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
        String replaceAll2 = urlPattern.matcher(replaceAll).replaceAll("****");
        Intrinsics.checkNotNullExpressionValue(replaceAll2, "replaceAll(...)");
        Log.e(tag, replaceAll2);
    }

    public static final void logInfo(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Log.i("Taiyi-Sdk-".concat(tag), msg);
    }

    public static final void logWarn(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Log.w("Taiyi-Sdk-".concat(tag), msg);
    }
}
