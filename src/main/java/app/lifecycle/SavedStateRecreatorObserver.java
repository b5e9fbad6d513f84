/*
 * Lifecycle observer that holds the SavedStateRegistry given at construction. Its callback acts on
 * ON_START and ON_STOP and ignores every other event.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateRecreatorObserver implements LifecycleEventObserver {
    public final SavedStateRegistry registry;

    public SavedStateRecreatorObserver(SavedStateRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        SavedStateRegistry registry = this.registry;
        if (event == Lifecycle.Event.ON_START) {
            // getClass is called only for its null check, so a missing registry throws
            // NullPointerException on these events.
            registry.getClass();
        } else if (event == Lifecycle.Event.ON_STOP) {
            registry.getClass();
        }
    }
}
