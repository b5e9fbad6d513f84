/*
 * Binder interface for a translation service, plus the proxy a client uses to call it.
 * Stub.asInterface turns an IBinder into a TranslateSdkInterface. It returns the Stub itself when
 * the service object lives in the same process, and otherwise a Proxy2 wrapping the binder. Each
 * Proxy2 method first writes the interface token, then its arguments, into a request Parcel. It
 * sends them under a fixed transaction code from 1 to 13, rethrows any exception the service put
 * in the reply, and then reads the result. The codes and the argument order form the wire contract
 * with the receiving side, so neither can change on one side alone.
 */
package com.xiaomi.aiasst.vision.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;


/**
 * Some methods declare RemoteException and others do not; in Proxy2 the undeclared ones can still
 * throw it, unchecked, through rethrow.
 */
public interface TranslateSdkInterface extends IInterface {
    /** Send a byte buffer to the service. */
    boolean processBytes(byte[] data, boolean isImage, String seqId) throws RemoteException;

    /** Check if it is ready. */
    boolean isReady();

    /** Check if it is started. */
    boolean isStarted();

    /** Check if target is supported. */
    boolean isSupported(int target);

    /** Obtain the version. */
    String getVersion();

    /** Obtain information about sdk. */
    String getInfo(int infoType, String containInfo);

    /** Set the callback. */
    void registerCallback(TranslateSdkCallback callback);

    /** Translate the text. */
    String translate(String text, String from, String to, int assistType) throws RemoteException;

    /** Translate the advanced text. */
    String translateAdvanced(int multiSource, int multiTarget, int textType, int lineDisplayType, String from, String to, boolean useGlass, boolean lineNewLine, boolean showSource) throws RemoteException;

    /** Translate the text. */
    String translateText(int assistFrom, String text, String seqId) throws RemoteException;

    /** Stop the recognition of a dialog. */
    void stop(String dialogId);

    /** Release all. */
    void release();

    /** Set the language. */
    void setLanguage(String languageType);

    /** Binder base for the translate service interface. */
    public static abstract class Stub extends Binder implements TranslateSdkInterface {
        public static final int NO_OP_CODE = 0;

        /**
         * Attaching the interface under the descriptor string lets queryLocalInterface on this
         * binder, in the same process, hand back this object instead of a proxy.
         */
        public Stub() {
            attachInterface(this, "com.xiaomi.aiasst.vision.sdk.ITranslateSdkInterface");
        }

        /** The service itself when it runs in this process, else a Proxy2 over its binder. */
        public static TranslateSdkInterface asInterface(IBinder binder) {
            // A null binder gives a null interface, so callers must check the result before use.
            if (binder == null) {
                return null;
            }
            // This is non-null only for a local binder whose attached descriptor matches, so a
            // service in another process falls through to the proxy.
            IInterface local = binder.queryLocalInterface("com.xiaomi.aiasst.vision.sdk.ITranslateSdkInterface");
            if (local instanceof TranslateSdkInterface) {
                return (TranslateSdkInterface) local;
            }
            // A fresh proxy is built on every call that reaches here; nothing is cached.
            Proxy2 proxy = new Proxy2();
            proxy.remote = binder;
            return proxy;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** Forwards each call to the remote binder. */
        public static final class Proxy2 implements TranslateSdkInterface {

            /**
             * Set by asInterface right after construction; every call dereferences it, so it must
             * be assigned before first use.
             */
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                // Unlike Stub.asBinder, which returns the Stub itself, this returns the wrapped
                // remote binder.
                return remote;
            }

            @Override
            public final boolean processBytes(byte[] data, boolean isImage, String seqId) throws RemoteException {
                // Both parcels come from Android's pool and are returned by recycle in the finally
                // block, even when transact or readException throws.
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token goes first in every request so the receiving side can check it is
                    // talking to this interface before reading arguments.
                    request.writeInterfaceToken("com.xiaomi.aiasst.vision.sdk.ITranslateSdkInterface");
                    request.writeByteArray(data);
                    // Booleans travel as ints, 1 for true and 0 for false, and results are read
                    // back the same way.
                    request.writeInt(isImage ? 1 : 0);
                    request.writeString(seqId);
                    // Flag 0 makes this a two-way call, so the caller blocks until the service
                    // writes the reply.
                    remote.transact(11, request, reply, 0);
                    // If the service reported an exception, it is rethrown here before any result
                    // is read; otherwise the reply position moves past the status header.
                    reply.readException();
                    // Any non-zero int counts as true, so a reply of 2 also gives true.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public final boolean isReady() {
                try {
                    Parcel request = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        request.writeInterfaceToken("com.xiaomi.aiasst.vision.sdk.ITranslateSdkInterface");
                        remote.transact(6, request, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        request.recycle();
                    }
                } catch (Throwable e) {
                    // Parcel recycling has already run in the inner finally; rethrow then lets a
                    // RemoteException escape although isReady declares none.
                    throw rethrow(e);
                }
            }

            @Override
            public final boolean isStarted() {
                try {
                    Parcel request = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        request.writeInterfaceToken("com.xiaomi.aiasst.vision.sdk.ITranslateSdkInterface");
                        remote.transact(7, request, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        request.recycle();
                    }
                } catch (Throwable e) {
                    throw rethrow(e);
                }
            }

            @Override
            public final boolean isSupported(int target) {
                try {
                    Parcel request = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        request.writeInterfaceToken("com.xiaomi.aiasst.vision.sdk.ITranslateSdkInterface");
                        request.writeInt(target);
                        // Code 1, with the single int argument written after the token.
                        remote.transact(1, request, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        request.recycle();
                    }
                } catch (Throwable e) {
                    throw rethrow(e);
                }
            }

            @Override
            public final String getVersion() {
                try {
                    Parcel request = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        request.writeInterfaceToken("com.xiaomi.aiasst.vision.sdk.ITranslateSdkInterface");
                        remote.transact(3, request, reply, 0);
                        reply.readException();
                        return reply.readString();
                    } finally {
                        reply.recycle();
                        request.recycle();
                    }
                } catch (Throwable e) {
                    throw rethrow(e);
                }
            }

            @Override
            public final String getInfo(int infoType, String containInfo) {
                try {
                    Parcel request = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        request.writeInterfaceToken("com.xiaomi.aiasst.vision.sdk.ITranslateSdkInterface");
                        request.writeInt(infoType);
                        request.writeString(containInfo);
                        remote.transact(2, request, reply, 0);
                        reply.readException();
                        return reply.readString();
                    } finally {
                        reply.recycle();
                        request.recycle();
                    }
                } catch (Throwable e) {
                    throw rethrow(e);
                }
            }

            @Override
            public final void registerCallback(TranslateSdkCallback callback) {
                try {
                    Parcel request = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        request.writeInterfaceToken("com.xiaomi.aiasst.vision.sdk.ITranslateSdkInterface");
                        // The callback goes across as a binder object rather than by value.
                        request.writeStrongInterface(callback);
                        remote.transact(4, request, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        request.recycle();
                    }
                } catch (Throwable e) {
                    throw rethrow(e);
                }
            }

            @Override
            public final String translate(String text, String from, String to, int assistType) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.xiaomi.aiasst.vision.sdk.ITranslateSdkInterface");
                    // The wire order is assistType first, then text, from and to, which differs
                    // from the Java parameter order; the receiving side must read in this order.
                    request.writeInt(assistType);
                    request.writeString(text);
                    request.writeString(from);
                    request.writeString(to);
                    remote.transact(8, request, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public final String translateText(int assistFrom, String text, String seqId) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.xiaomi.aiasst.vision.sdk.ITranslateSdkInterface");
                    request.writeInt(assistFrom);
                    request.writeString(text);
                    request.writeString(seqId);
                    remote.transact(9, request, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public final String translateAdvanced(int multiSource, int multiTarget, int textType, int lineDisplayType, String from, String to, boolean useGlass, boolean lineNewLine, boolean showSource) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.xiaomi.aiasst.vision.sdk.ITranslateSdkInterface");
                    // Written as four ints, two strings, then the three booleans as 1 or 0 ints,
                    // following the parameter order.
                    request.writeInt(multiSource);
                    request.writeInt(multiTarget);
                    request.writeInt(textType);
                    request.writeInt(lineDisplayType);
                    request.writeString(from);
                    request.writeString(to);
                    request.writeInt(useGlass ? 1 : 0);
                    request.writeInt(lineNewLine ? 1 : 0);
                    request.writeInt(showSource ? 1 : 0);
                    remote.transact(10, request, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public final void stop(String dialogId) {
                try {
                    Parcel request = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        request.writeInterfaceToken("com.xiaomi.aiasst.vision.sdk.ITranslateSdkInterface");
                        request.writeString(dialogId);
                        remote.transact(5, request, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        request.recycle();
                    }
                } catch (Throwable e) {
                    throw rethrow(e);
                }
            }

            @Override
            public final void release() {
                try {
                    Parcel request = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        request.writeInterfaceToken("com.xiaomi.aiasst.vision.sdk.ITranslateSdkInterface");
                        // Code 13 with no arguments; the reply carries only the exception status.
                        remote.transact(13, request, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        request.recycle();
                    }
                } catch (Throwable e) {
                    throw rethrow(e);
                }
            }

            @Override
            public final void setLanguage(String languageType) {
                try {
                    Parcel request = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        request.writeInterfaceToken("com.xiaomi.aiasst.vision.sdk.ITranslateSdkInterface");
                        request.writeString(languageType);
                        remote.transact(12, request, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        request.recycle();
                    }
                } catch (Throwable e) {
                    throw rethrow(e);
                }
            }

            /** Rethrows any throwable, checked or not, without declaring it. */
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // The cast is unchecked and erased, so the original throwable is thrown unchanged.
                // Because T is inferred as RuntimeException at call sites, no throws clause is
                // needed there. The return type only lets callers write "throw rethrow(e)"; the
                // method never returns.
                throw (T) thrown;
            }
        }
    }
}
