package res.attrs;

/**
 * Code indexes this array by styleable position, so keep the order.
 */
public final class ThemeAttrs {
    // Styleable attribute ids; the first one is android:background.
    public static final int[] attrIds = {
            16842964,
            2130968755,
            2130968757,
            2130968758,
            2130969256,
            2130969881,
            2130969882,
            2130969883
    };

}
