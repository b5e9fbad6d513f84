/*
 * Integer range built on Kotlin's IntProgression whose equality and hash depend only on its two
 * endpoints. Step is ignored by both, and every empty range counts as equal to every other empty
 * one.
 */
package util.range;

import kotlin.ranges.IntProgression;

public final class IntRange extends IntProgression {
    /**
     * Shared empty value: first 1 is above last 0, so isEmpty reports true.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }

    @Override
    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // Emptiness is checked first, so two empty ranges with different endpoints still
            // compare equal.
            if (isEmpty() && ((IntRange) obj).isEmpty()) {
                return true;
            }
            IntRange intRange = (IntRange) obj;
            // Step is not compared, so ranges with the same endpoints but different steps are
            // equal.
            if (getFirst() != intRange.getFirst() || getLast() != intRange.getLast()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            // All empty ranges hash to -1, which keeps hashCode consistent with equals treating
            // them as equal.
            return -1;
        }
        // For example, 2..5 hashes to 2*31+5 = 67.
        return (getFirst() * 31) + getLast();
    }

    @Override
    public String toString() {
        return getFirst() + ".." + getLast();
    }
}
