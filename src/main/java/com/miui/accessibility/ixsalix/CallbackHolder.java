/*
 * Holds one Callback instance, fixed at construction in a public final field.
 */
package com.miui.accessibility.ixsalix;

public final class CallbackHolder {
    public final Callback callback;

    public interface Callback {
    }

    public CallbackHolder(Callback callback) {
        this.callback = callback;
    }
}
