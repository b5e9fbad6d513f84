/*
 * Adapts a Kotlin Sequence to a Java Iterable for for-each loops; each iterator() call asks the
 * sequence afresh.
 */
package sequence;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class ObjectIterable implements Iterable<Object> {

    public final Sequence holder;

    public ObjectIterable(Sequence holder) {
        this.holder = holder;
    }

    @Override
    public Iterator<Object> iterator() {
        return (Iterator) holder.iterator();
    }
}
