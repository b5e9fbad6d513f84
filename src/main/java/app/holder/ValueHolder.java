/*
 * Mutable single-value box: one constructor stores a store entry, and the other leaves the value
 * null.
 */
package app.holder;

import store.Store.Entry;

public final class ValueHolder {
    public Object value;

    public ValueHolder(Entry entry) {
        this.value = entry;
    }

    public ValueHolder() {
    }
}
