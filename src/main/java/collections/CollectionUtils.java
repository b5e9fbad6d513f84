/*
 * Kotlin-style helpers for collections. appendElements joins elements into a StringBuilder, toList
 * takes a snapshot of any Iterable as a list with empty and one-element forms kept apart, and the
 * addAll helpers copy elements into a target. Errors inside appendElements are rethrown unchanged
 * through sneakyThrow.
 */
package collections;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class CollectionUtils {
    // Joins the elements into sb; with a non-negative limit, stops after that many and appends truncated
    public static final void appendElements(Collection collection, StringBuilder sb, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform) {
        try {
            Intrinsics.checkNotNullParameter(separator, "separator");
            Intrinsics.checkNotNullParameter(prefix, "prefix");
            Intrinsics.checkNotNullParameter(postfix, "postfix");
            Intrinsics.checkNotNullParameter(truncated, "truncated");
            sb.append(prefix);
            int count = 0;
            for (Object element : collection) {
                count++;
                // The separator is added before the limit check, so limit 2 over [a, b, c] with ",
                // " and "..." gives "a, b, ..." and limit 0 gives just "...".
                if (count > 1) {
                    sb.append(separator);
                }
                if (limit >= 0 && count > limit) {
                    break;
                }
                StringsKt.appendElement(sb, element, transform);
            }
            if (limit >= 0 && count > limit) {
                sb.append(truncated);
            }
            sb.append(postfix);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * An empty input returns the shared EmptyList.INSTANCE. One element returns an immutable
     * singleton list. Otherwise the result is a new ArrayList copy, so callers must not assume the
     * result is mutable.
     */
    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        boolean z = iterable instanceof Collection;
        ArrayList arrayList;
        if (z) {
            Collection collection = (Collection) iterable;
            int size = collection.size();
            if (size == 0) {
                return EmptyList.INSTANCE;
            }
            if (size != 1) {
                return new ArrayList(collection);
            }
            // A List is read with get(0); other collections take their first element from the
            // iterator.
            return (List) SingletonListUtils.singletonList2(iterable instanceof List ? ((List) iterable).get(0) : iterable.iterator().next());
        }
        boolean z2 = iterable instanceof Collection;
        if (z2) {
            Collection collection2 = (Collection) iterable;
            arrayList = new ArrayList(collection2);
        } else {
            // An Iterable that is not a Collection has unknown size, so it is first drained into a
            // new ArrayList and its size then picks the returned form.
            arrayList = new ArrayList();
            addAllToCollection(iterable, arrayList);
        }
        int size2 = arrayList.size();
        if (size2 == 0) {
            return EmptyList.INSTANCE;
        }
        if (size2 != 1) {
            return arrayList;
        }
        return (List) SingletonListUtils.singletonList2(arrayList.get(0));
    }

    public static void addAllToList(Iterable elements, List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(elements, "elements");
        if (elements instanceof Collection) {
            // A Collection is added in one addAll call; other iterables are copied one element at
            // a time below.
            list.addAll((Collection) elements);
            return;
        }
        for (Iterator it = elements.iterator(); it.hasNext(); ) {
            list.add(it.next());
        }
    }

    /**
     * Each element is added through the target's add, so whether duplicates are kept depends on
     * the target collection.
     */
    public static final void addAllToCollection(Iterable iterable, AbstractCollection collection) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        for (Object element : iterable) {
            collection.add(element);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at runtime, so any Throwable, checked ones
        // included, is thrown as it is.
        throw (T) thrown;
    }
}
