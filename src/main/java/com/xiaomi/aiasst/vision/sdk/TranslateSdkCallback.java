/*
 * Binder callback contract for translation results, recognition, TTS, CTA and event or error
 * notices passed between processes. Stub is the receiving side: an implementation extends it, and
 * onTransact unpacks each incoming transaction code into the matching method. Proxy2 is the
 * sending side: asInterface wraps a remote IBinder in it, and each method writes its arguments
 * into a Parcel, makes a blocking transact with its code, then rethrows any exception the other
 * side reported. The descriptor string, the codes 1 to 13 and each method's argument order must
 * match between Stub, Proxy2 and the peer process. Otherwise calls reach the wrong method or read
 * misaligned data.
 */
package com.xiaomi.aiasst.vision.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface TranslateSdkCallback extends IInterface {
    /**
     * Sent as code 1 with one string.
     */
    void onInterrupt(String reason) throws RemoteException;

    /**
     * Sent as code 2; the boolean travels as an int.
     */
    void onCtaResult(boolean result) throws RemoteException;

    /**
     * Sent as code 3 with no arguments beyond the interface token.
     */
    void onShowCtaDialog() throws RemoteException;

    /**
     * The result may be null; a leading int flag on the wire marks whether a body follows.
     */
    void onTextTranslateResult(AiTranslateResult result) throws RemoteException;

    void onTtsSpeak(String id, String text, String lang) throws RemoteException;

    /**
     * Wire order is duration then id, the reverse of TtsCallback.onPlayStart's (id, duration).
     */
    void onTtsStart(int duration, String id) throws RemoteException;

    /**
     * The byte array travels both ways: the stub writes it back into the reply, and the proxy
     * copies it into the same array.
     */
    void onTtsData(byte[] data, String id) throws RemoteException;

    void onTtsFinish(String id) throws RemoteException;

    void onRecognizeStart(String id) throws RemoteException;

    /**
     * Same layout as onTextTranslateResult but sent as code 10.
     */
    void onRecognizeResult(AiTranslateResult result) throws RemoteException;

    void onRecognizeStop(String id) throws RemoteException;

    /**
     * onEvent and onError share one string-int-string wire layout; only their codes, 12 and 13,
     * tell them apart.
     */
    void onEvent(String id, int data, String source) throws RemoteException;

    void onError(String id, int data, String source) throws RemoteException;

    /**
     * Base for the implementation that receives calls; handing this object's binder to another
     * process lets that process's calls arrive in onTransact.
     */
    abstract class Stub extends Binder implements TranslateSdkCallback {
        /**
         * These codes must equal the literal numbers that Proxy2 passes to transact; for example,
         * onInterrupt is 1 on both sides. Code 1 is the first user transaction code Binder allows.
         */
        static final int TRANSACTION_onCtaResult = 2;
        static final int TRANSACTION_onError = 13;
        static final int TRANSACTION_onEvent = 12;
        static final int TRANSACTION_onInterrupt = 1;
        static final int TRANSACTION_onRecognizeResult = 10;
        static final int TRANSACTION_onRecognizeStart = 9;
        static final int TRANSACTION_onRecognizeStop = 11;
        static final int TRANSACTION_onShowCtaDialog = 3;
        static final int TRANSACTION_onTextTranslateResult = 4;
        static final int TRANSACTION_onTtsData = 7;
        static final int TRANSACTION_onTtsFinish = 8;
        static final int TRANSACTION_onTtsSpeak = 5;
        static final int TRANSACTION_onTtsStart = 6;

        /**
         * attachInterface records this object under the descriptor, so queryLocalInterface on it
         * returns the object itself and callers in the same process skip parceling.
         */
        public Stub() {
            attachInterface(this, "com.xiaomi.aiasst.vision.sdk.ITranslateSdkCallback");
        }

        /**
         * A null binder stays null. A binder that already implements this interface locally under
         * the descriptor is cast back directly. Any other binder, such as one from another
         * process, is wrapped in a new Proxy2.
         */
        public static TranslateSdkCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iInterface = obj.queryLocalInterface("com.xiaomi.aiasst.vision.sdk.ITranslateSdkCallback");
            if (iInterface == null || !(iInterface instanceof TranslateSdkCallback)) {
                Proxy2 proxy2 = new Proxy2();
                proxy2.remote = obj;
                return proxy2;
            }
            return (TranslateSdkCallback) iInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes 1 through 16777215 (0x00FFFFFF, the user call range) must begin with the
            // descriptor token the proxy wrote; enforceInterface throws SecurityException on a
            // mismatch.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface("com.xiaomi.aiasst.vision.sdk.ITranslateSdkCallback");
            }
            // INTERFACE_TRANSACTION is the system query for the descriptor and is answered without
            // calling any method.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString("com.xiaomi.aiasst.vision.sdk.ITranslateSdkCallback");
                return true;
            }
            switch (code) {
                // Each case reads arguments in exactly the order the matching Proxy2 method wrote
                // them, calls the implementation, then writes the no-exception header that the
                // proxy's readException consumes.
                case TRANSACTION_onInterrupt:
                    String _arg0 = data.readString();
                    onInterrupt(_arg0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onCtaResult:
                    // Any nonzero int becomes true; the proxy writes 1 or 0.
                    boolean _arg02 = data.readInt() != 0;
                    onCtaResult(_arg02);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onShowCtaDialog:
                    onShowCtaDialog();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onTextTranslateResult:
                    // A leading 1 means a parcel body follows and 0 means null, which is the
                    // layout Proxy2 writes.
                    AiTranslateResult _arg03 = data.readInt() != 0 ? AiTranslateResult.CREATOR.createFromParcel(data) : null;
                    onTextTranslateResult(_arg03);
                    reply.writeNoException();
                    // The result is written back after the header with the same presence flag;
                    // flag 1 is PARCELABLE_WRITE_RETURN_VALUE, which AiTranslateResult ignores.
                    if (_arg03 != null) {
                        reply.writeInt(1);
                        _arg03.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_onTtsSpeak:
                    String _arg04 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    onTtsSpeak(_arg04, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onTtsStart:
                    // Int first, then string, matching the order in Proxy2.onTtsStart.
                    int _arg05 = data.readInt();
                    String _arg12 = data.readString();
                    onTtsStart(_arg05, _arg12);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onTtsData:
                    // createByteArray returns null when the sender wrote a null array.
                    byte[] _arg06 = data.createByteArray();
                    String _arg13 = data.readString();
                    onTtsData(_arg06, _arg13);
                    reply.writeNoException();
                    // Written back after the call, so changes the implementation makes to the
                    // array contents reach the caller's buffer.
                    reply.writeByteArray(_arg06);
                    return true;
                case TRANSACTION_onTtsFinish:
                    String _arg07 = data.readString();
                    onTtsFinish(_arg07);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onRecognizeStart:
                    String _arg08 = data.readString();
                    onRecognizeStart(_arg08);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onRecognizeResult:
                    // Same presence-flag layout as code 4.
                    AiTranslateResult _arg09 = data.readInt() != 0 ? AiTranslateResult.CREATOR.createFromParcel(data) : null;
                    onRecognizeResult(_arg09);
                    reply.writeNoException();
                    if (_arg09 != null) {
                        reply.writeInt(1);
                        _arg09.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_onRecognizeStop:
                    String _arg010 = data.readString();
                    onRecognizeStop(_arg010);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onEvent:
                    // Read as string, int, string; the same layout as code 13.
                    String _arg011 = data.readString();
                    int _arg14 = data.readInt();
                    String _arg22 = data.readString();
                    onEvent(_arg011, _arg14, _arg22);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onError:
                    String _arg012 = data.readString();
                    int _arg15 = data.readInt();
                    String _arg23 = data.readString();
                    onError(_arg012, _arg15, _arg23);
                    reply.writeNoException();
                    return true;
                default:
                    // Unknown codes go to Binder's default handling, which covers other system
                    // codes and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Sending-side wrapper around a remote binder. remote must be set before any call, as
         * asInterface does, because every method uses it directly.
         */
        public static final class Proxy2 implements TranslateSdkCallback {

            public IBinder remote;

            public Proxy2() {
            }

            /**
             * Returns the wrapped remote binder, not this object.
             */
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Every proxy method follows one pattern. It obtains two pooled parcels, writes the
             * descriptor token and then the arguments, and calls transact with flags 0 so the call
             * blocks until the other side returns. readException then rethrows any reported
             * exception. The finally block returns both parcels to the pool even when transact
             * throws RemoteException.
             */
            public void onInterrupt(String reason) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.xiaomi.aiasst.vision.sdk.ITranslateSdkCallback");
                    _data.writeString(reason);
                    // Code 1 must equal TRANSACTION_onInterrupt on the stub side.
                    this.remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onCtaResult(boolean result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.xiaomi.aiasst.vision.sdk.ITranslateSdkCallback");
                    // true travels as 1 and false as 0, which the stub reads as nonzero or zero.
                    _data.writeInt(result ? 1 : 0);
                    this.remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onShowCtaDialog() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.xiaomi.aiasst.vision.sdk.ITranslateSdkCallback");
                    // Only the token is sent, and the stub reads nothing more.
                    this.remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onTextTranslateResult(AiTranslateResult result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.xiaomi.aiasst.vision.sdk.ITranslateSdkCallback");
                    // Presence flag then body, matching what the stub reads; 0 stands for null.
                    if (result != null) {
                        _data.writeInt(1);
                        result.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    this.remote.transact(4, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onTtsSpeak(String id, String text, String lang) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.xiaomi.aiasst.vision.sdk.ITranslateSdkCallback");
                    _data.writeString(id);
                    _data.writeString(text);
                    _data.writeString(lang);
                    // Code 5; three strings in the order id, text, lang.
                    this.remote.transact(5, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onTtsStart(int duration, String id) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.xiaomi.aiasst.vision.sdk.ITranslateSdkCallback");
                    // duration is written before id; swapping these would shift every read on the
                    // stub side.
                    _data.writeInt(duration);
                    _data.writeString(id);
                    this.remote.transact(6, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onTtsData(byte[] data, String id) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.xiaomi.aiasst.vision.sdk.ITranslateSdkCallback");
                    // writeByteArray also accepts null, which the stub receives as null.
                    _data.writeByteArray(data);
                    _data.writeString(id);
                    this.remote.transact(7, _data, _reply, 0);
                    _reply.readException();
                    // Copies the bytes the stub wrote back into the caller's array in place, which
                    // requires the returned length to equal data.length.
                    _reply.readByteArray(data);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onTtsFinish(String id) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.xiaomi.aiasst.vision.sdk.ITranslateSdkCallback");
                    _data.writeString(id);
                    // Code 8 with one string.
                    this.remote.transact(8, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onRecognizeStart(String id) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.xiaomi.aiasst.vision.sdk.ITranslateSdkCallback");
                    _data.writeString(id);
                    // Code 9; shares its layout with onRecognizeStop, and only the code separates
                    // them.
                    this.remote.transact(9, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onRecognizeResult(AiTranslateResult result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.xiaomi.aiasst.vision.sdk.ITranslateSdkCallback");
                    // Same presence-flag layout as onTextTranslateResult; only the code differs.
                    if (result != null) {
                        _data.writeInt(1);
                        result.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    this.remote.transact(10, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onRecognizeStop(String id) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.xiaomi.aiasst.vision.sdk.ITranslateSdkCallback");
                    _data.writeString(id);
                    // Code 11 with one string.
                    this.remote.transact(11, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onEvent(String id, int data, String error) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.xiaomi.aiasst.vision.sdk.ITranslateSdkCallback");
                    // String, int, string; the third argument fills the slot the stub passes as
                    // source.
                    _data.writeString(id);
                    _data.writeInt(data);
                    _data.writeString(error);
                    this.remote.transact(12, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onError(String id, int data, String error) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.xiaomi.aiasst.vision.sdk.ITranslateSdkCallback");
                    _data.writeString(id);
                    _data.writeInt(data);
                    _data.writeString(error);
                    // Code 13; identical layout to onEvent, so only this number routes the call to
                    // onError.
                    this.remote.transact(13, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
