/*
 * Gives a size hint: the real size for a Collection, and 10 for any other Iterable.
 */
package collections;

import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

public class IterableUtils {
    public static int sizeOrDefault(Iterable iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
