/*
 * Defines the binder contract for a recognition manager that clients can start, stop and register
 * result callbacks with. A caller holds a Proxy2, whose methods pack arguments into a Parcel, send
 * a transaction code and rethrow any exception the other side reported. The service side extends
 * Stub, whose onTransact reads the same codes and arguments back and calls the real
 * implementation. Both sides must agree on the descriptor and the four transaction numbers, so
 * changing either on one side only breaks calls.
 */
package com.miui.accessibility.simultaneous.interpretation;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISiRecognizeManager extends IInterface {

    void registerCallback(ISiRecognizedResultCallback callback) throws RemoteException;

    void unregisterCallback(ISiRecognizedResultCallback callback) throws RemoteException;

    void start() throws RemoteException;

    /**
     * Has no transaction of its own; it only delegates to start(), so through a proxy it sends the
     * start code.
     */
    default void startRecognize() throws RemoteException {
        start();
    }

    void stop() throws RemoteException;

    abstract class Stub extends Binder implements ISiRecognizeManager {
        /**
         * Each proxy call writes this token first and onTransact checks it, so both processes must
         * use the identical string.
         */
        private static final String DESCRIPTOR = "com.miui.accessibility.simultaneous.interpretation.ISiRecognizeManager";
        /**
         * Zero flags make transact a blocking two-way call, so each proxy method waits for the
         * reply before returning.
         */
        public static final int DEFAULT_FLAG = 0;
        /**
         * Codes 1 to 4 are the wire identifiers; renumbering them on only one side makes calls
         * land on the wrong method.
         */
        private static final int TRANSACTION_registerCallback = 1;
        private static final int TRANSACTION_unregisterCallback = 2;
        private static final int TRANSACTION_start = 3;
        private static final int TRANSACTION_stop = 4;

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
            // Any code from 1 to 16777215 must start with this interface's token, so a parcel
            // written for another interface throws here before any method runs.
            if (code >= TRANSACTION_registerCallback && code <= 16777215) {
                data.enforceInterface(DESCRIPTOR);
            }
            // For this code the stub answers with its descriptor instead of dispatching, so a
            // caller can ask which interface the binder implements.
            if (code == 1598968902) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_stop: {
                    stop();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_start: {
                    start();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterCallback: {
                    ISiRecognizedResultCallback callback;
                    // A null binder yields a null callback, which is passed on unchanged.
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        // In the same process the binder is the callback object itself and is used
                        // directly; otherwise it is wrapped in a Proxy2 so later calls on it go
                        // back across binder.
                        IInterface iface = binder.queryLocalInterface(
                            ISiRecognizedResultCallback.DESCRIPTOR);
                        if (iface != null && iface instanceof ISiRecognizedResultCallback) {
                            ISiRecognizedResultCallback callbackIface = (ISiRecognizedResultCallback) iface;
                            callback = callbackIface;
                        } else {
                            ISiRecognizedResultCallback.Stub.Proxy2 proxy2 = new ISiRecognizedResultCallback.Stub.Proxy2();
                            callback = proxy2;
                            proxy2.remote = binder;
                        }
                    } else {
                        callback = null;
                    }
                    unregisterCallback(callback);
                    reply.writeNoException();
                    return true;
                }

                // Same unwrapping as the unregister case; a caller in another process is
                // represented by a Proxy2 around its binder.
                case TRANSACTION_registerCallback:
                    ISiRecognizedResultCallback callback;
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface iface = binder.queryLocalInterface(
                            ISiRecognizedResultCallback.DESCRIPTOR);
                        if (iface != null && iface instanceof ISiRecognizedResultCallback) {
                            ISiRecognizedResultCallback callbackIface = (ISiRecognizedResultCallback) iface;
                            callback = callbackIface;
                        } else {
                            ISiRecognizedResultCallback.Stub.Proxy2 proxy2 = new ISiRecognizedResultCallback.Stub.Proxy2();
                            callback = proxy2;
                            proxy2.remote = binder;
                        }
                    } else {
                        callback = null;
                    }
                    registerCallback(callback);
                    reply.writeNoException();
                    return true;
                default:
                    // Unrecognised codes fall through to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side of the contract; remote must be set to the service's binder before any
         * method is called.
         */
        public static final class Proxy2 implements ISiRecognizeManager {
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final void registerCallback(ISiRecognizedResultCallback callback)
                throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeStrongInterface(callback);
                    // Blocks until the service has run registerCallback; the callback travels as a
                    // binder reference that the Stub unwraps.
                    remote.transact(Stub.TRANSACTION_registerCallback, data, reply, Stub.DEFAULT_FLAG);
                    // Rethrows an exception the service wrote into the reply; on success the reply
                    // holds only the no-exception marker.
                    reply.readException();
                } finally {
                    // Both parcels are returned to the pool even when transact or readException
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void unregisterCallback(ISiRecognizedResultCallback callback)
                throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeStrongInterface(callback);
                    remote.transact(Stub.TRANSACTION_unregisterCallback, data, reply, Stub.DEFAULT_FLAG);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void start() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Only the interface token is written; start and stop take no arguments and
                    // return nothing.
                    remote.transact(Stub.TRANSACTION_start, data, reply, Stub.DEFAULT_FLAG);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void stop() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_stop, data, reply, Stub.DEFAULT_FLAG);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
