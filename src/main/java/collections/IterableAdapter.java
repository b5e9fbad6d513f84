/*
 * Presents a Java Iterable as a Kotlin Sequence; each iterator() call goes to the source, so the
 * sequence can be iterated as often as the source allows.
 */
package collections;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class IterableAdapter implements Sequence<Object> {

    public final Iterable source;

    public IterableAdapter(Iterable source) {
        this.source = source;
    }

    @Override
    public final Iterator<Object> iterator() {
        return this.source.iterator();
    }
}
