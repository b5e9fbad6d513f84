/*
 * A concrete LinkedStore that adds nothing, so entries comes from the base class.
 */
package store;

public final class DefaultStore extends LinkedStore {
}
