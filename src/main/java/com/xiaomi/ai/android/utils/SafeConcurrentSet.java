/*
 * Thread-safe set backed by a ConcurrentSkipListSet, which rejects null, so add drops nulls with a
 * log and contains answers false; elements must be mutually comparable.
 */
package com.xiaomi.ai.android.utils;

import com.xiaomi.ai.log.Logger;

import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

public class SafeConcurrentSet<T> {
    private final Set<T> items;

    public SafeConcurrentSet() {
        items = new ConcurrentSkipListSet<>();
    }

    public void add(T item) {
        if (item == null) {
            Logger.b("SafeConcurrentSet", "add: null value");
            return;
        }
        items.add(item);
    }

    public boolean contains(T item) {
        if (item == null) {
            return false;
        }
        return items.contains(item);
    }
}
