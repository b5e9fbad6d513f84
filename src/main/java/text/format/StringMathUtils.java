/*
 * Small static helpers for string building and grid arithmetic; the two suffix methods append to
 * the caller's StringBuilder and so keep changing it.
 */
package text.format;

public final class StringMathUtils {

    public static String appendIntToString(int n, String buffer) {
        return new StringBuilder(buffer).append(n).toString();
    }

    public static String concatString(String a, String b) {
        return a + b;
    }

    /**
     * Integer division truncates toward zero: x 250, left 50, cellWidth 100, offset 1 gives
     * 200/100 + 1 = 3. A cellWidth of 0 throws ArithmeticException.
     */
    public static int toColumnIndex(int x, int left, int cellWidth, int offset) {
        return (x - left) / cellWidth + offset;
    }

    public static String appendDoubleWithSuffix(StringBuilder builder, double value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendIntWithSuffix(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
