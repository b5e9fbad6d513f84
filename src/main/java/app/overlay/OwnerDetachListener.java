/*
 * Clears a DialogClickDelegate's delegate once the watched window detaches, so later clicks reach
 * nothing.
 */
package app.overlay;

import android.view.ViewTreeObserver;

/**
 * Clears the owner's delegate when its window detaches.
 */
public final class OwnerDetachListener
        implements ViewTreeObserver.OnWindowAttachListener {
    public final DialogClickDelegate owner;

    public OwnerDetachListener(DialogClickDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final void onWindowAttached() {
    }

    @Override
    public final void onWindowDetached() {
        // Attaching again does not bring the delegate back; it stays null until it is set anew.
        owner.delegate = null;
    }
}
