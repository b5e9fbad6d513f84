/*
 * Handles results delivered back through a ResultReceiver; with no Handler, results run on the
 * thread that calls send.
 */
package com.xiaomi.micloudsdk.sync;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.ResultReceiver;

class FileSyncLogSender$1 extends ResultReceiver {
    protected FileSyncLogSender$1() {
        super((Handler) null);
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle bundle) {
        throw null;
    }
}
