/*
 * Registers a back listener on a dispatcher at the fixed priority 1000000, and higher-priority
 * callbacks receive back events first.
 */
package app.common;

import android.window.OnBackInvokedDispatcher;

public final class BackInvokeCompat {
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher,
            miuix.appcompat.internal.app.widget.BackCallback listener) {
        dispatcher.registerOnBackInvokedCallback(1000000, listener);
    }
}
