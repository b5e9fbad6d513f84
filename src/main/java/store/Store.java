package store;

/**
 * A keyed store of values; an Entry is one value held in it.
 */
public interface Store {
    interface Entry {
    }
}
