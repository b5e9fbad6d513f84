/*
 * Defines the one-method binder callback that carries recognised text as a string: the side
 * holding the remote binder calls Proxy2.onResult, and the listener's Stub receives it and calls
 * its own onResult.
 */
package com.miui.accessibility.simultaneous.interpretation;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISiRecognizedResultCallback extends IInterface {
    /**
     * ISiRecognizeManager.Stub uses this string to look up a local callback, so it must match on
     * both sides.
     */
    public static final String DESCRIPTOR = "com.miui.accessibility.simultaneous.interpretation.ISiRecognizedResultCallback";

    void onResult(String str) throws RemoteException;

    public abstract class Stub extends Binder implements ISiRecognizedResultCallback {
        static final int TRANSACTION_onResult = 1;

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // Any call-range code must carry this interface's token.
            if (i >= 1 && i <= 16777215) {
                parcel.enforceInterface(ISiRecognizedResultCallback.DESCRIPTOR);
            }
            // For the descriptor query code the stub replies with DESCRIPTOR; code 1 delivers a
            // result and any other code goes to Binder.
            if (i != 1598968902) {
                if (i == TRANSACTION_onResult) {
                    // A null string written by the proxy is read back as null and handed to
                    // onResult unchanged.
                    onResult(parcel.readString());
                    parcel2.writeNoException();
                    return true;
                }
                return super.onTransact(i, parcel, parcel2, i2);
            }
            parcel2.writeString(ISiRecognizedResultCallback.DESCRIPTOR);
            return true;
        }

        public static final class Proxy2 implements ISiRecognizedResultCallback {
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final void onResult(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ISiRecognizedResultCallback.DESCRIPTOR);
                    data.writeString(str);
                    // Flag 0 makes this a blocking call, so the sender waits until the listener's
                    // onResult returns.
                    remote.transact(TRANSACTION_onResult, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
