package collections;

import java.util.Iterator;

import sequence.ElementSequence;

/**
 * Wraps without copying. Each iterator() call goes to the source, so repeat traversal works only
 * if the source allows it.
 */
public final class IterableAdapter implements ElementSequence<Object> {

    public final Iterable source;

    public IterableAdapter(Iterable source) {
        this.source = source;
    }

    @Override
    public final Iterator<Object> iterator() {
        return this.source.iterator();
    }
}
