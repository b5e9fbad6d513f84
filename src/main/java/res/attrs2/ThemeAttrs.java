package res.attrs2;

/**
 * Callers read attributes by array index, so reordering this array changes which attribute each
 * index returns.
 */
public final class ThemeAttrs {

    // Attribute resource ids, in styleable index order.
    public static final int[] attrIds = {16842960, 2130969148, 2130969284};
}
