/*
 * Two static int arrays of ids, holding two and seven entries.
 */
package attrs;

public final class AttrIds {
    public static final int[] firstIds = {
        2130969372,
        2130969945,
    };

    public static final int[] secondIds = {
        16842931,
        2130969389,
        2130969390,
        2130969391,
        2130969440,
        2130969453,
        2130969454,
    };
}
