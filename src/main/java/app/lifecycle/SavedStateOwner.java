/*
 * Lifecycle owner that also exposes a SavedStateRegistry through getOwner.
 */
package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

public interface SavedStateOwner extends LifecycleOwner {
    SavedStateRegistry getOwner();
}
