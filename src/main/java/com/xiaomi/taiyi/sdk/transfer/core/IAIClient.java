// Stand-in for the AI service SDK's binder interface IAIClient (not served by any registry). Its Stub
// serves in-process callers (the stand-in service that tests bind); there is no remote proxy.
package com.xiaomi.taiyi.sdk.transfer.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.xiaomi.taiyi.sdk.transfer.data.AIHeaders;

public interface IAIClient extends IInterface {
    AIHeaders getInfo() throws RemoteException;

    IAIMemory getMemory() throws RemoteException;

    String getId() throws RemoteException;

    abstract class Stub extends Binder implements IAIClient {
        public static final String DESCRIPTOR = "com.xiaomi.taiyi.sdk.transfer.core.IAIClient";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAIClient asInterface(IBinder binder) {
            return binder == null ? null : (IAIClient) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
