package app.ui.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

// Holds its owner weakly so that pending messages do not keep the owner alive.
public abstract class WeakHandler<T> extends Handler {
    public final WeakReference<T> target;

    public abstract void dispatchMessage(Message message, T owner);

    public WeakHandler(Looper looper, T owner) {
        super(looper);
        this.target = new WeakReference<>(owner);
    }

    @Override
    public final void handleMessage(Message message) {
        // Once the owner has been collected, messages are dropped without dispatch, so subclasses
        // never receive a null owner.
        T owner = this.target.get();
        if (owner == null) {
            return;
        }
        dispatchMessage(message, owner);
    }
}
