// Stand-in for the AI service SDK's binder interface IAIAbility (not served by any registry). Its Stub
// serves in-process callers (the stand-in service that tests bind); there is no remote proxy.
package com.xiaomi.taiyi.sdk.transfer.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.xiaomi.taiyi.sdk.transfer.data.AIRequest;
import com.xiaomi.taiyi.sdk.transfer.data.AIResponse;

public interface IAIAbility extends IInterface {
    String name() throws RemoteException;

    String api() throws RemoteException;

    long version() throws RemoteException;

    boolean isAlive() throws RemoteException;

    boolean isInternal() throws RemoteException;

    boolean hasSession() throws RemoteException;

    IAIMemory getMemory(String clientId) throws RemoteException;

    /** Runs one request for the client and returns its result. */
    AIResponse call(AIRequest request) throws RemoteException;

    int unbind(String clientId, AIRequest request) throws RemoteException;

    abstract class Stub extends Binder implements IAIAbility {
        public static final String DESCRIPTOR = "com.xiaomi.taiyi.sdk.transfer.core.IAIAbility";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAIAbility asInterface(IBinder binder) {
            return binder == null ? null : (IAIAbility) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
