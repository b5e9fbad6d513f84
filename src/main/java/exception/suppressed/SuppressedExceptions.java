/*
 * Attaches one throwable to another as suppressed by calling Throwable.addSuppressed through
 * reflection. The nested holder finds that method once, on first use, by scanning Throwable's
 * public methods; if no match is found, the call does nothing. Any throwable raised on the way,
 * including a failed null check or an InvocationTargetException from invoke, is rethrown unchanged
 * without a throws clause.
 */
package exception.suppressed;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public class SuppressedExceptions {
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            Method addSuppressedMethod = AddSuppressedHolder.addSuppressedMethod;
            if (addSuppressedMethod != null) {
                // Runs cause.addSuppressed(exception). An exception thrown inside that call
                // arrives wrapped in InvocationTargetException.
                addSuppressedMethod.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows without declaring the checked exceptions of Method.invoke.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    public static final class AddSuppressedHolder {
        public static final Method addSuppressedMethod;

        static {
            Method[] methods = Throwable.class.getMethods();
            Intrinsics.checkNotNull(methods);
            int length = methods.length;
            Method method = null;
            int index = 0;
            while (true) {
                if (index >= length) {
                    break;
                }
                Method candidate = methods[index];
                index++;
                if (Intrinsics.areEqual(candidate.getName(), "addSuppressed")) {
                    Class[] params = candidate.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(params, "getParameterTypes(...)");
                    // A method qualifies only with exactly one parameter of type Throwable, and
                    // the first match ends the scan.
                    boolean takesThrowable = Intrinsics.areEqual(params.length == 1 ? params[0] : null, Throwable.class);
                    if (takesThrowable) {
                        method = candidate;
                        break;
                    }
                }
            }
            addSuppressedMethod = method;
            // getSuppressed is searched for as well, but the result is not kept.
            int i = 0;
            while (i < methods.length && !Intrinsics.areEqual(methods[i].getName(), "getSuppressed")) {
                i++;
            }
        }
    }
}
