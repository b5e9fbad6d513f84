// Stand-in for the AI service SDK's binder interface IAIMemory (not served by any registry). Its Stub
// serves in-process callers (the stand-in service that tests bind); there is no remote proxy.
package com.xiaomi.taiyi.sdk.transfer.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.xiaomi.taiyi.sdk.transfer.data.ShareMemoryPool;

import java.util.List;

public interface IAIMemory extends IInterface {
    void free(List ids) throws RemoteException;

    ShareMemoryPool get() throws RemoteException;

    void sync(ShareMemoryPool pool) throws RemoteException;

    abstract class Stub extends Binder implements IAIMemory {
        public static final String DESCRIPTOR = "com.xiaomi.taiyi.sdk.transfer.core.IAIMemory";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAIMemory asInterface(IBinder binder) {
            return binder == null ? null : (IAIMemory) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
