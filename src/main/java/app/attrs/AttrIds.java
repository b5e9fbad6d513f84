/*
 * Holds eight fixed int arrays of resource ids, grouped for the attrs lookups the class comment
 * names. Final fixes only the array references, so any caller can overwrite the elements.
 */
package app.attrs;

/**
 * 查找attrs文件id
 */
public final class AttrIds {
    public static final int[] attrIdsA = {2130969462, 2130969463};

    public static final int[] attrIdsB = {2130968763, 2130968764, 2130968766, 2130968767};

    public static final int[] attrIdsC = {2130968762};

    public static final int[] attrIdsD = {16843017, 16843264, 2130969252};

    /**
     * This is the longest group, with sixteen ids, and callers that index into it depend on this
     * exact order.
     */
    public static final int[] attrIdsE = {16843191, 16843192, 16843193, 16843194, 2130968752, 2130968753, 2130969034,
            2130969312, 2130969314, 2130969316, 2130969318, 2130969321, 2130969322, 2130969812, 2130969950, 2130969951};

    public static final int[] attrIdsF = {2130968765};

    public static final int[] attrIdsG = {16843039, 2130969149, 2130969503};

    public static final int[] attrIdsH = {16842804, 2130969157, 2130969158};

}
