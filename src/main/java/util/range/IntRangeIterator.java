/*
 * Read-only iterator that walks from first toward last in fixed steps and returns boxed ints. It
 * keeps a flag for whether a value remains and the value to hand out next. It stops when that
 * value equals last, so last must be reachable from first in whole steps.
 */
package util.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntRangeIterator implements Iterator {
    public final int getStep;
    public final int last;
    /**
     * True while a value remains; cleared once last has been returned.
     */
    public boolean next;
    public int nextValue;

    public IntRangeIterator(int first, int last, int step) {
        this.getStep = step;
        this.last = last;
        boolean hasNext = true;
        // A positive step with first > last, or a non-positive step with first < last, yields no
        // values at all.
        if (step <= 0 ? first < last : first > last) {
            hasNext = false;
        }
        this.next = hasNext;
        // With nothing to yield, nextValue is parked at last, so the first next() call throws.
        this.nextValue = hasNext ? first : last;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.next;
    }

    @Override // java.util.Iterator
    public Object next() {
        int value = this.nextValue;
        // Trace for first 0, last 4, step 2: returns 0, 2, 4, and at 4 the flag drops.
        if (value == this.last) {
            if (this.next) {
                this.next = false;
            } else {
                // nextValue stays at last after it is returned, so any further call lands here.
                throw new NoSuchElementException();
            }
        } else {
            this.nextValue = value + this.getStep;
        }
        return value;
    }

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
