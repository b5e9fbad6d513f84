/*
 * Lazy view of another sequence with its first count elements skipped. The skipping happens
 * separately in each iterator, on its first hasNext or next call.
 */
package sequence;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class DropSequence<T> implements Sequence<T>, CountedSequence<T> {

    public final Sequence<T> sequence;
    public final int count;

    public DropSequence(Sequence<? extends T> sequence, int count) {
        this.sequence = (Sequence<T>) sequence;
        this.count = count;
        if (count < 0) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + count + '.').toString());
        }
    }

    @Override
    public DropSequence drop(int n) {
        // Chained drops merge into one: count 3 then drop(2) wraps the source with 5. If the sum
        // overflows to a negative value, this sequence is wrapped instead. A negative n whose sum
        // is also negative makes that constructor throw.
        int count = this.count + n;
        return count < 0 ? new DropSequence(this, n) : new DropSequence(this.sequence, count);
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            public final Iterator<T> iterator;
            public int left;

            {
                this.iterator = sequence.iterator();
                this.left = count;
            }

            // Discards up to left elements. A source shorter than count just ends empty, and once
            // left reaches zero later calls skip nothing.
            private final void drop() {
                while (left > 0 && iterator.hasNext()) {
                    iterator.next();
                    --left;
                }
            }

            @Override
            public boolean hasNext() {
                drop();
                return iterator.hasNext();
            }

            @Override
            public T next() {
                drop();
                return iterator.next();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        };

    }
}
