// Stand-in for the AI service SDK's binder interface IAIManager (not served by any registry). Its Stub
// serves in-process callers (the stand-in service that tests bind); there is no remote proxy.
package com.xiaomi.taiyi.sdk.transfer.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.xiaomi.taiyi.sdk.transfer.data.AIRequest;
import com.xiaomi.taiyi.sdk.transfer.data.AIResponse;

public interface IAIManager extends IInterface {
    /** Loads the ability that serves the request's api; the response carries its binder. */
    AIResponse loadSync(AIRequest request) throws RemoteException;

    abstract class Stub extends Binder implements IAIManager {
        public static final String DESCRIPTOR = "com.xiaomi.taiyi.sdk.transfer.core.IAIManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAIManager asInterface(IBinder binder) {
            return binder == null ? null : (IAIManager) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
