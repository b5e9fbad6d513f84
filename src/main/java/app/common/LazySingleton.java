/*
 * Builds one value per instance on the first getInstance call, using double-checked locking over a
 * volatile field so other threads see the finished value.
 */
package app.common;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public class LazySingleton<T, A> {
    public final Function1 initializer;
    public volatile T value;

    public LazySingleton(Function1<? super A, ? extends T> booleanCallback) {
        this.initializer = booleanCallback;
    }

    public final Object getInstance(Context context) {
        T value = this.value;
        if (value == null) {
            Object value2;
            synchronized (this) {
                value2 = this.value;
                if (value2 == null) {
                    // Only the first caller's Context reaches the initializer. If the initializer
                    // returns null, the next call runs it again.
                    value2 = this.initializer.invoke(context);
                    this.value = (T) value2;
                }
            }
            return value2;
        }
        return value;
    }
}
