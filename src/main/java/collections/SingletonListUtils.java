/*
 * Wraps a single element, null included, in the immutable one-element list from
 * Collections.singletonList.
 */
package collections;

import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public class SingletonListUtils {
    public static <T> List<T> singletonList2(T element) {
        List<T> singletonList = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(...)");
        return singletonList;
    }
}
