package util;

/** Finishes a string under construction. */
public final class StringConcatUtil {
    private StringConcatUtil() {
    }

    /** Appends a and then b to builder and answers the whole text, such as "AIClient(" + id + ")". */
    public static String concat(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }
}
