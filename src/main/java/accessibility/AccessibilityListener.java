/*
 * Contract for components that receive accessibility events: a filter check, event delivery with
 * an event id, and interrupt and destroy hooks.
 */
package accessibility;

import android.view.accessibility.AccessibilityEvent;

import app.a11y.capture.AccessibilityEventTypes;

public interface AccessibilityListener {

    boolean shouldHandleEvent(AccessibilityEvent event);

    void onAccessibilityEvent(AccessibilityEvent event, AccessibilityEventTypes.EventId eventId);

    void onInterrupt();

    void onDestroy();
}
