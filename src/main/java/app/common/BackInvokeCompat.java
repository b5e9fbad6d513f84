package app.common;

import android.window.OnBackInvokedDispatcher;

public final class BackInvokeCompat {
    /**
     * Priority 1000000 is the platform's overlay priority, above default callbacks.
     */
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher,
            miuix.appcompat.widget.f_2 listener) {
        dispatcher.registerOnBackInvokedCallback(1000000, listener);
    }
}
