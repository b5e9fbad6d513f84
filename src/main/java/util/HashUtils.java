package util;

public final class HashUtils {
    /** The hash of an int field, as Integer.hashCode gives it. */
    public static int hashOf(int value) {
        return Integer.hashCode(value);
    }
}
