/*
 * Defines the Binder contract between the recognition client and the recognition service. The stub
 * turns each incoming transaction code into a call on its own abstract methods, and the Proxy
 * packs each method into a Parcel and sends it to a remote binder. asInterface chooses between the
 * two: a binder that reports a local RecognizeManager is used directly, and any other binder is
 * wrapped in a Proxy. Both sides must write and read each method's arguments in the same order
 * under the same code.
 */
package app.speech;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract of the recognition service (SpeechRecognitionService.RecognizeManagerStub), which
 * attaches itself under DESCRIPTOR. Codes 1 to 12 are the wire format.
 */
public interface RecognizeManager extends IInterface {
    /**
     * Written as the interface token before every call's arguments and checked by enforceInterface
     * when a call arrives. It is also the answer to INTERFACE_TRANSACTION, so both processes must
     * use the same string.
     */
    String DESCRIPTOR = "com.miui.accessibility.asr.component.IRecognizeManager";

    void start() throws RemoteException;

    void stop() throws RemoteException;

    void cancel() throws RemoteException;

    void release() throws RemoteException;

    void setResultListener(RecognizedResultListener listener) throws RemoteException;

    void removeResultListener(RecognizedResultListener listener) throws RemoteException;

    String getLanguage() throws RemoteException;

    int getState() throws RemoteException;

    void setMode(int ttsVendorType) throws RemoteException;

    void setVolume(int mode) throws RemoteException;

    void setSilenceTimeout(int threshold) throws RemoteException;

    void setOption(int audioSource, boolean reRecord) throws RemoteException;

    abstract class RecognizeManagerStub extends Binder implements RecognizeManager {
        /**
         * The codes run from 1 to 12 without gaps. onTransact's range check and its default branch
         * rely on setOption being the highest code, so a new method needs a code above 12 and a
         * raised upper bound.
         */
        static final int TRANSACTION_start = 1;
        static final int TRANSACTION_stop = 2;
        static final int TRANSACTION_cancel = 3;
        static final int TRANSACTION_release = 4;
        static final int TRANSACTION_setResultListener = 5;
        static final int TRANSACTION_removeResultListener = 6;
        static final int TRANSACTION_getLanguage = 7;
        static final int TRANSACTION_getState = 8;
        static final int TRANSACTION_setMode = 9;
        static final int TRANSACTION_setVolume = 10;
        static final int TRANSACTION_setSilenceTimeout = 11;
        static final int TRANSACTION_setOption = 12;

        /**
         * Returns null for a null binder. If queryLocalInterface finds a RecognizeManager
         * registered under DESCRIPTOR in this process, calls go straight to that object without
         * parcelling; otherwise every call crosses the binder through a new Proxy.
         */
        public static RecognizeManager asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof RecognizeManager) {
                return (RecognizeManager) local;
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
            // INTERFACE_TRANSACTION asks which interface this binder implements, and answering
            // with DESCRIPTOR lets the other side check it before sending calls.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside 1 to 12 are left to Binder's own handling of the system's standard
            // transactions.
            if (code < TRANSACTION_start || code > TRANSACTION_setOption) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException when the caller's token differs from DESCRIPTOR, so no
            // method runs for a caller with the wrong token.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_start:
                    start();
                    break;
                case TRANSACTION_stop:
                    stop();
                    break;
                case TRANSACTION_cancel:
                    cancel();
                    break;
                case TRANSACTION_release:
                    release();
                    break;
                case TRANSACTION_setResultListener:
                    // The listener arrives as a binder. asInterface turns it back into the
                    // caller's own object when that object lives in this process, or into a
                    // RecognizedResultListener.Proxy when it does not; a null binder stays null.
                    setResultListener(RecognizedResultListener.RecognizedResultListenerStub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_removeResultListener:
                    removeResultListener(RecognizedResultListener.RecognizedResultListenerStub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_getLanguage: {
                    String language = getLanguage();
                    // The no-exception header must come before the value, because Proxy.call
                    // consumes it with readException before readString reads the language.
                    reply.writeNoException();
                    reply.writeString(language);
                    return true;
                }
                case TRANSACTION_getState: {
                    int state = getState();
                    reply.writeNoException();
                    reply.writeInt(state);
                    return true;
                }
                case TRANSACTION_setMode:
                    setMode(data.readInt());
                    break;
                case TRANSACTION_setVolume:
                    setVolume(data.readInt());
                    break;
                case TRANSACTION_setSilenceTimeout:
                    setSilenceTimeout(data.readInt());
                    break;
                default:
                    // Only code 12 reaches this branch after the range check. The two ints are
                    // read in the order Proxy.setOption writes them, and any non-zero second int
                    // counts as true, which matches the 1 or 0 the proxy sends.
                    setOption(data.readInt(), data.readInt() != 0);
                    break;
            }
            // Void methods still reply with an empty exception header, which the proxy's
            // readException expects to find.
            reply.writeNoException();
            return true;
        }

        /** Client side; each call blocks until the service returns. */
        public static final class Proxy implements RecognizeManager {
            /**
             * The remote service binder that asInterface sets; every call transacts on it.
             */
            public IBinder remote;

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Every request parcel starts with the interface token, which the stub's
             * enforceInterface checks before it reads any argument.
             */
            private static Parcel begin() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            /** Sends data, recycles it and returns the reply, positioned after the exception header. */
            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    // Flags 0 makes the transaction synchronous, so it waits for the reply.
                    // readException rethrows an exception the service wrote into the reply. On any
                    // failure the reply is recycled before the exception propagates, and data is
                    // recycled in every case, so callers must not touch data after passing it in.
                    // On success the caller owns the reply and must recycle it.
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            private void callVoid(int code, Parcel data) throws RemoteException {
                call(code, data).recycle();
            }

            /**
             * Shared by the three single-int setters; the value is the only argument after the
             * token.
             */
            private void callInt(int code, int value) throws RemoteException {
                Parcel data = begin();
                data.writeInt(value);
                callVoid(code, data);
            }

            @Override
            public void start() throws RemoteException {
                callVoid(TRANSACTION_start, begin());
            }

            @Override
            public void stop() throws RemoteException {
                callVoid(TRANSACTION_stop, begin());
            }

            @Override
            public void cancel() throws RemoteException {
                callVoid(TRANSACTION_cancel, begin());
            }

            @Override
            public void release() throws RemoteException {
                callVoid(TRANSACTION_release, begin());
            }

            @Override
            public void setResultListener(RecognizedResultListener listener) throws RemoteException {
                Parcel data = begin();
                data.writeStrongInterface(listener);
                callVoid(TRANSACTION_setResultListener, data);
            }

            @Override
            public void removeResultListener(RecognizedResultListener listener) throws RemoteException {
                Parcel data = begin();
                data.writeStrongInterface(listener);
                callVoid(TRANSACTION_removeResultListener, data);
            }

            @Override
            public String getLanguage() throws RemoteException {
                // The reply is read after its exception header and recycled in finally, even if
                // readString throws.
                Parcel reply = call(TRANSACTION_getLanguage, begin());
                try {
                    return reply.readString();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int getState() throws RemoteException {
                Parcel reply = call(TRANSACTION_getState, begin());
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void setMode(int ttsVendorType) throws RemoteException {
                callInt(TRANSACTION_setMode, ttsVendorType);
            }

            @Override
            public void setVolume(int mode) throws RemoteException {
                callInt(TRANSACTION_setVolume, mode);
            }

            @Override
            public void setSilenceTimeout(int threshold) throws RemoteException {
                callInt(TRANSACTION_setSilenceTimeout, threshold);
            }

            @Override
            public void setOption(int audioSource, boolean reRecord) throws RemoteException {
                Parcel data = begin();
                data.writeInt(audioSource);
                data.writeInt(reRecord ? 1 : 0);
                callVoid(TRANSACTION_setOption, data);
            }
        }
    }
}
