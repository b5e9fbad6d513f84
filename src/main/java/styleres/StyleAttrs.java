/*
 * Holds two constant arrays of integer attribute ids as static fields.
 */
package styleres;

public final class StyleAttrs {
    public static final int[] attrIds = {16842927, 2130968995, 2130969817, 2130970018, 2130970143};
    public static final int[] attrIdsExtra = {16842931, 2130968727, 2130969053, 2130969273, 2130969274, 2130969499, 2130969632, 2130969633, 2130969634};
}
