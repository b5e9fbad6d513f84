package app.util;

/** Starts a string that the caller goes on appending to. */
public final class TextBuilderUtils {
    private TextBuilderUtils() {
    }

    /** A builder holding a followed by b. */
    public static StringBuilder concatStrings(String a, String b) {
        return new StringBuilder(a).append(b);
    }
}
