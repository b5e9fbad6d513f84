package sequence;

import java.util.Iterator;

public final class ObjectIterable implements Iterable<Object> {

    public final source.ObjectHolder holder;

    public ObjectIterable(source.ObjectHolder holder) {
        this.holder = holder;
    }

    @Override
    public Iterator<Object> iterator() {
        // Each call creates a new iterator over the same holder. The raw cast gives it Object
        // elements.
        return (Iterator) new source.ObjectHolder.ObjectHolderIterator(holder);
    }
}
