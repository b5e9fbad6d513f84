// Stand-in for the vision core service's binder interface com.xiaomi.aicr.ICoreService (not served
// by any registry): hands out plug-in binders to connected managers.
package coreservice;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceCallback extends IInterface {
    String DESCRIPTOR = "com.xiaomi.aicr.ICoreService";

    /** The plug-in's binder; bundle gets "Status" 0 when ready, 1 while it downloads. */
    IBinder getPluginBinder(IBinder callback, String name, Bundle bundle) throws RemoteException;

    void releaseConnect(String name) throws RemoteException;

    /** In-process only: there is no remote proxy. */
    abstract class Stub extends Binder implements ServiceCallback {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ServiceCallback asInterface(IBinder binder) {
            return binder == null ? null : (ServiceCallback) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
