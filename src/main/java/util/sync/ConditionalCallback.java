package util.sync;

/**
 * Holds a callback that is notified when it is replaced while the holder is ready.
 * Waits for any busy phase to end before swapping the callback.
 */
@Deprecated
public final class ConditionalCallback {
    public Callback callback;
    public boolean ready, busy;

    public final void setCallback(Callback callback) {
        synchronized (this) {
            // Only a notify on this object ends the wait, so whoever clears busy must send one.
            // Interrupts are swallowed and waiting goes on.
            while (busy) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    // do nothing
                }
            }

            // Setting the same callback again does nothing and notifies no one.
            if (this.callback == callback) {
                return;
            }

            this.callback = callback;

            if (!ready) {
                return;
            }
        }

        // Runs outside the lock, and only when ready was set at swap time.
        callback.onStateChanged();
    }

    public interface Callback {
        void onStateChanged();
    }
}
