/*
 * Lazy sequence that applies transform to each element of the source as it is pulled; each
 * iterator opens its own source iterator.
 */
package sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class MapSequence<T, R> implements Sequence<R> {

    public final Sequence sequence;
    public final Function1 transform;

    public MapSequence(Sequence sequence, Function1 transform) {

        this.sequence = sequence;
        this.transform = transform;
    }

    @Override
    public Iterator<R> iterator() {
        return new Iterator<R>() {
            public final Iterator<T> iterator;
            {
                this.iterator = (Iterator<T>) sequence.iterator();
            }

            @Override
    
            public boolean hasNext() {
                return this.iterator.hasNext();
            }

            @Override
    
            public R next() {
                // transform runs on every next call and its results are not stored, so iterating
                // twice invokes it again for each element; hasNext never calls it.
                return (R) transform.invoke(this.iterator.next());
            }

            @Override
    
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        };
    }
}
