// Stand-in for the AI service SDK's binder interface IAICallback (not served by any registry). Its Stub
// serves in-process callers (the stand-in service that tests bind); there is no remote proxy.
package com.xiaomi.taiyi.sdk.transfer.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.xiaomi.taiyi.sdk.transfer.data.AIResponse;

public interface IAICallback extends IInterface {
    void onResponse(AIResponse response) throws RemoteException;

    abstract class Stub extends Binder implements IAICallback {
        public static final String DESCRIPTOR = "com.xiaomi.taiyi.sdk.transfer.core.IAICallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAICallback asInterface(IBinder binder) {
            return binder == null ? null : (IAICallback) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
