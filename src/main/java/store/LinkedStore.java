/*
 * Base holding one insertion-ordered raw map, with Empty as a shared singleton subclass.
 */
package store;

import java.util.LinkedHashMap;

public abstract class LinkedStore {
    public final LinkedHashMap entries = new LinkedHashMap();

    public static final class Empty extends LinkedStore {
        public static final Empty INSTANCE = new Empty();
    }
}
