package util.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Stops only on a value exactly equal to last, so last must be reachable by whole steps: (1, 7, 3)
 * yields 1, 4, 7.
 */
public final class IntRangeIterator implements Iterator {
    public final int getStep;
    public final int last;
    public boolean next;
    public int nextValue;

    public IntRangeIterator(int i, int i2, int i3) {
        this.getStep = i3;
        this.last = i2;
        boolean z = true;
        // Empty when the bounds run against the step's direction; a non-positive step counts down.
        if (i3 <= 0 ? i < i2 : i > i2) {
            z = false;
        }
        this.next = z;
        this.nextValue = z ? i : i2;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.next;
    }

    @Override // java.util.Iterator
    public Object next() {
        int i = this.nextValue;
        if (i == this.last) {
            if (this.next) {
                this.next = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.nextValue = i + this.getStep;
        }
        return i;
    }

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
