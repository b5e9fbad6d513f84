/*
 * Defines the callback contract the recognition service uses to report back to its clients:
 * results, volume and several state codes. A client subclasses the stub, which attaches itself
 * under DESCRIPTOR when it is built and unpacks each incoming transaction into one of its six
 * methods. The service side wraps a received binder with asInterface and calls through the Proxy,
 * which packs the arguments in the same order the stub reads them.
 */
package app.speech;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract of the recognition service's clients (SpeechRecognitionService.callbacks): results,
 * volume, and the engine, audio type, network and record states. Codes 1 to 6 are the wire format.
 */
public interface RecognizedResultListener extends IInterface {
    /**
     * Used as the interface token on every call and checked by the stub, so both sides must agree
     * on it.
     */
    String DESCRIPTOR = "com.miui.accessibility.asr.component.IRecognizedResultListener";

    void onResult(String result, String beginTime, String type) throws RemoteException;

    void onVolumeChanged(double volume) throws RemoteException;

    /** The engine state, e.g. asr_engine_state_disconnected. */
    void onPartialResult(String state) throws RemoteException;

    /** The audio type, i.e. the engine type in use. */
    void onEnd(int engineType) throws RemoteException;

    /** The network state. */
    void onError(int state) throws RemoteException;

    /** The record state. */
    void onStatusChanged(int state) throws RemoteException;

    abstract class RecognizedResultListenerStub extends Binder implements RecognizedResultListener {
        /**
         * Codes 1 to 6 run without gaps; the range check and the default branch in onTransact
         * assume onStatusChanged is the last code.
         */
        static final int TRANSACTION_onResult = 1;
        static final int TRANSACTION_onVolumeChanged = 2;
        static final int TRANSACTION_onPartialResult = 3;
        static final int TRANSACTION_onEnd = 4;
        static final int TRANSACTION_onError = 5;
        static final int TRANSACTION_onStatusChanged = 6;

        /**
         * attachInterface registers this object under DESCRIPTOR, so queryLocalInterface in the
         * same process returns it and asInterface skips the Proxy.
         */
        public RecognizedResultListenerStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null in, null out. A local stub is returned as it is, and any other binder gets a Proxy
         * whose calls cross the binder.
         */
        public static RecognizedResultListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof RecognizedResultListener) {
                return (RecognizedResultListener) local;
            }
            Proxy proxy = new Proxy();
            proxy.remote = binder;
            return proxy;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < TRANSACTION_onResult || code > TRANSACTION_onStatusChanged) {
                return super.onTransact(code, data, reply, flags);
            }
            // A caller whose token differs from DESCRIPTOR gets a SecurityException before any
            // argument is read.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_onResult:
                    // The three strings are read in the order result, beginTime, type, which is
                    // the order Proxy.onResult writes them.
                    onResult(data.readString(), data.readString(), data.readString());
                    break;
                case TRANSACTION_onVolumeChanged:
                    onVolumeChanged(data.readDouble());
                    break;
                case TRANSACTION_onPartialResult:
                    onPartialResult(data.readString());
                    break;
                case TRANSACTION_onEnd:
                    onEnd(data.readInt());
                    break;
                case TRANSACTION_onError:
                    onError(data.readInt());
                    break;
                // Only code 6 can reach this branch after the range check.
                default:
                    onStatusChanged(data.readInt());
                    break;
            }
            reply.writeNoException();
            return true;
        }

        /** Client side; each call blocks until the remote side returns. */
        public static final class Proxy implements RecognizedResultListener {
            public IBinder remote;

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Transacts synchronously with flags 0 and rethrows any exception the remote side
             * wrote. Both parcels are recycled in finally whether or not the call failed, so no
             * caller may reuse data afterwards.
             */
            private void call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            private static Parcel start() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public void onResult(String result, String beginTime, String type) throws RemoteException {
                Parcel data = start();
                data.writeString(result);
                data.writeString(beginTime);
                data.writeString(type);
                call(TRANSACTION_onResult, data);
            }

            @Override
            public void onVolumeChanged(double volume) throws RemoteException {
                Parcel data = start();
                // The volume crosses as a double, matching the stub's readDouble.
                data.writeDouble(volume);
                call(TRANSACTION_onVolumeChanged, data);
            }

            @Override
            public void onPartialResult(String state) throws RemoteException {
                Parcel data = start();
                data.writeString(state);
                call(TRANSACTION_onPartialResult, data);
            }

            @Override
            public void onEnd(int engineType) throws RemoteException {
                Parcel data = start();
                data.writeInt(engineType);
                call(TRANSACTION_onEnd, data);
            }

            @Override
            public void onError(int state) throws RemoteException {
                Parcel data = start();
                data.writeInt(state);
                call(TRANSACTION_onError, data);
            }

            @Override
            public void onStatusChanged(int state) throws RemoteException {
                Parcel data = start();
                data.writeInt(state);
                call(TRANSACTION_onStatusChanged, data);
            }
        }
    }
}
