/*
 * Wraps two API 33 calls: a type-checked Bundle lookup of an AIFrame under a key, and registration
 * of a back callback on an OnBackInvokedDispatcher at overlay priority.
 */
package com.xiaomi.taiyi.sdk.transfer.data;

import android.os.Bundle;
import android.window.OnBackInvokedDispatcher;

import miuix.appcompat.internal.app.widget.BackCallback;

public final class BundleCompat {

    public static Object readFrame(String key, Bundle bundle) {
        return bundle.getParcelable(key, AIFrame.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, BackCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }
}
