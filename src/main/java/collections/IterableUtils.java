package collections;

import java.util.Collection;

import runtime.NullChecks;

public class IterableUtils extends BaseIterableUtils {
    /**
     * A Collection reports its real size. Any other iterable gets a fixed 10, used as a default.
     */
    public static int sizeOrDefault(Iterable iterable) {
        NullChecks.checkParameterNotNull(iterable, "<this>");
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
