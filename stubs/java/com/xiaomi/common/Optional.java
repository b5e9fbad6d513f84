// Stand-in for the speech SDK's com.xiaomi.common.Optional (not served by any registry): a value that
// may be absent. Only the members the tree calls; its old short names (b, d, absent, none, empty,
// ofNull) are kept as the callers write them. JSON binding: OptionalModule.
package com.xiaomi.common;

import java.util.NoSuchElementException;

public class Optional<T> {
    /** The shared absent value; the other names are the same object. */
    public static final Optional EMPTY = new Optional<>(null);
    public static final Optional empty = EMPTY;
    public static final Optional absent = EMPTY;
    public static final Optional none = EMPTY;
    public static final Optional b = EMPTY;

    private final T value;

    public Optional(T value) {
        this.value = value;
    }

    /** A null value gives an absent Optional. */
    public static <T> Optional<T> of(T value) {
        return new Optional<>(value);
    }

    public static <T> Optional<T> ofNullable(T value) {
        return value == null ? (Optional<T>) EMPTY : new Optional<>(value);
    }

    public static <T> Optional<T> ofNull(T value) {
        return ofNullable(value);
    }

    public static <T> Optional<T> d(T value) {
        return of(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    public boolean b() {
        return isPresent();
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public T a() {
        return get();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Optional && java.util.Objects.equals(value, ((Optional<?>) o).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return value == null ? "Optional.empty" : "Optional[" + value + "]";
    }
}
