/*
 * Defines a Binder interface with one call, get, which returns a Bitmap across processes. Stub is
 * the service side: it answers the descriptor query and, for the get code, writes a no-exception
 * marker followed by the bitmap. Proxy is the client side: it writes the interface token,
 * transacts, rethrows any remote exception, then reads the bitmap. Both sides encode the bitmap
 * through _Parcel as a presence int, 1 followed by the data or 0 for null, so write and read order
 * must match.
 */
package com.xiaomi.taiyi.sdk.transfer.data;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IBitmap extends IInterface {

    abstract class Stub extends Binder implements IBitmap {

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object when it implements IBitmap in this
         * process, and a Proxy otherwise.
         */
        public static IBitmap asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IBitmap) {
                return (IBitmap) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        static final int TRANSACTION_get = (IBinder.FIRST_CALL_TRANSACTION + 0);

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // Only user transaction codes carry an interface token, so enforceInterface runs for
            // them and is skipped for system codes such as INTERFACE_TRANSACTION.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }

            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            }

            switch (code) {
                case TRANSACTION_get:
                    Bitmap _result = this.get();
                    reply.writeNoException();
                    _Parcel.write(reply, _result);
                    return true;
            }

            // Codes not handled above fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IBitmap {
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public Bitmap get() throws RemoteException {
                Bitmap toReturn = null;
                // Both parcels are recycled in finally, so a RemoteException or a failed read does
                // not leak them.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_get, data, reply, 0);
                    // Must run before the bitmap is read, because the stub writes the exception
                    // marker first.
                    reply.readException();
                    toReturn = (Bitmap) _Parcel.read(reply, Bitmap.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return toReturn;
            }
        }
    }

    String DESCRIPTOR = "com.xiaomi.taiyi.sdk.transfer.data.IBitmap";

    Bitmap get() throws RemoteException;

    /**
     * Answers with no bitmap and no binder.
     */
    class Default implements IBitmap{

        @Override
        public Bitmap get() {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    class _Parcel {
        private static <T> T readTypedObject(Parcel source, Parcelable.Creator<T> creator) {
            // A leading 0 means null was written; any non-zero value means the object's data
            // follows.
            if (source.readInt() != 0) {
                return creator.createFromParcel(source);
            }
            return null;
        }

        private static <T extends Parcelable> void writeTypedObject(Parcel dest, T value, int flags) {
            if (value != null) {
                dest.writeInt(1);
                value.writeToParcel(dest, flags);
            } else {
                dest.writeInt(0);
            }
        }

        public static void write(Parcel dest, Bitmap value) {
            // The flag tells the bitmap that it is being written as a call's return value.
            writeTypedObject(dest, value, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }

        @SuppressWarnings("unchecked")
        public static Object read(Parcel source, Parcelable.Creator creator) {
            return readTypedObject(source, creator);
        }
    }

}
