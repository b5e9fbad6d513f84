/*
 * Supplier singleton that builds a new AccessibilityEventTypes on each get.
 * AccessibilityEventTypes hands it to its lazy eventTypeConfig.
 */
package app.a11y.capture;

import app.util.function.Supplier;

import kotlin.jvm.internal.Lambda;

public final class EventTypesFactory extends Lambda implements Supplier {
    public static final EventTypesFactory instance = new EventTypesFactory(0);

    @Override
    public final Object get() {
        return new AccessibilityEventTypes();
    }

    public EventTypesFactory(int arity) {
        super(arity);
    }
}
