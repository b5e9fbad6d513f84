/*
 * Attaches one throwable to another as suppressed, picking the mechanism from the Android API
 * level that the nested SdkVersion holder reads by reflection. A known level below 19 goes to the
 * inherited addSuppressed. Any other case, including an unknown level, uses
 * Throwable.addSuppressed on the cause.
 */
package app.errors;
import kotlin.jvm.internal.Intrinsics;

import exception.suppressed.SuppressedExceptions;

public class SuppressingStrategy extends SuppressedExceptions {
    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        Integer num = SdkVersion.sdkInt;
        // A null sdkInt means the level is unknown, for example on a plain JVM, so it falls to the
        // else branch.
        if (num != null && num.intValue() < 19) {
            super.addSuppressed(cause, exception);
        } else {
            cause.addSuppressed(exception);
        }
    }

    public static final class SdkVersion {
        public static final Integer sdkInt;

        static {
            Integer num;
            try {
                // Reflection avoids a compile-time dependency on Android, and any failure (class
                // or field missing, access refused) is caught below and leaves num null.
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get((Object) null);
                if (obj instanceof Integer) {
                    num = (Integer) obj;
                } else {
                    num = null;
                }
            } catch (Throwable unused) {
                num = null;
            }
            // Non-positive values are treated as unknown as well.
            if (num != null && num.intValue() > 0) {
                sdkInt = num;
            } else {
                sdkInt = null;
            }
        }
    }
}
