// Stand-in for the vision plug-in's binder interface com.xiaomi.aicr.plugin.IVisionService (not
// served by any registry): load an image, then detect the objects (text lines) in it.
package plugin;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.xiaomi.aicr.vision.VisionAttribute;
import com.xiaomi.aicr.vision.VisionObject;

import java.util.List;

public interface VisionService extends IInterface {
    String DESCRIPTOR = "com.xiaomi.aicr.plugin.IVisionService";

    /** An id for the loaded image, negative when it could not be loaded. */
    int loadImage(Bitmap bitmap) throws RemoteException;

    /** Fills out with the objects found in the image; returns a ResultCode ordinal. */
    int detectObjects(int imageId, List out, VisionAttribute attribute) throws RemoteException;

    abstract class Stub extends Binder implements VisionService {
        static final int LOAD_IMAGE = FIRST_CALL_TRANSACTION;
        static final int DETECT_OBJECTS = FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == LOAD_IMAGE) {
                data.enforceInterface(DESCRIPTOR);
                int id = loadImage(data.readTypedObject(Bitmap.CREATOR));
                reply.writeNoException();
                reply.writeInt(id);
                return true;
            }
            if (code == DETECT_OBJECTS) {
                data.enforceInterface(DESCRIPTOR);
                java.util.ArrayList<VisionObject> out = new java.util.ArrayList<>();
                int result = detectObjects(data.readInt(), out, data.readTypedObject(VisionAttribute.CREATOR));
                reply.writeNoException();
                reply.writeInt(result);
                reply.writeTypedList(out);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        /** Calls a plug-in in another process through its binder. */
        public static class Proxy implements VisionService {
            public IBinder remote;

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int loadImage(Bitmap bitmap) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeTypedObject(bitmap, 0);
                    remote.transact(LOAD_IMAGE, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int detectObjects(int imageId, List out, VisionAttribute attribute) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(imageId);
                    data.writeTypedObject(attribute, 0);
                    remote.transact(DETECT_OBJECTS, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    reply.readTypedList(out, VisionObject.CREATOR);
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
