package cta;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells whoever watches the consent state that it has just been written.
 */
public final class CtaStateManager {
    public final CopyOnWriteArrayList<Runnable> listeners = new CopyOnWriteArrayList<>();

    public static final class Holder {
        public static final CtaStateManager INSTANCE = new CtaStateManager();
    }

    public final void notifyChanged() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
