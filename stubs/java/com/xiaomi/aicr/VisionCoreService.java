// Stand-in for the vision app's core service and its text plug-in (package com.xiaomi.aicr, another
// app that no registry serves). It speaks the binder interfaces the code binds to; recognising text
// in images is the plug-in's engine, so this one reports the lines it is handed for the next image.
package com.xiaomi.aicr;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.xiaomi.aicr.vision.VisionAttribute;
import com.xiaomi.aicr.vision.VisionObject;

import java.util.List;

import coreservice.ServiceCallback;
import plugin.VisionService;

public final class VisionCoreService extends Service {
    /** The text lines, top to bottom, that the plug-in reports for an image. */
    public static volatile String[] lines = new String[0];

    private final VisionService.Stub plugin = new VisionService.Stub() {
        private int width;
        private int height;
        private int nextId;

        @Override
        public int loadImage(Bitmap bitmap) {
            if (bitmap == null || bitmap.isRecycled()) {
                return -1;
            }
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            return nextId++;
        }

        /** One text object per line, each boxed in its band of the image. */
        @Override
        public int detectObjects(int imageId, List out, VisionAttribute attribute) {
            if (imageId < 0 || imageId >= nextId) {
                return 1;
            }
            String[] current = lines;
            float band = (float) height / Math.max(1, current.length);
            for (int i = 0; i < current.length; i++) {
                VisionObject line = new VisionObject(new VisionAttribute(attribute.type));
                line.boxes.put("text", new float[]{0, i * band, width, (i + 1) * band});
                Parcel parcel = Parcel.obtain();
                line.writeToParcel(parcel, 0);
                parcel.writeString(current[i]);
                parcel.setDataPosition(0);
                out.add(VisionObject.CREATOR.createFromParcel(parcel));
                parcel.recycle();
            }
            return 0;
        }
    };

    private final ServiceCallback.Stub core = new ServiceCallback.Stub() {
        @Override
        public IBinder getPluginBinder(IBinder callback, String name, Bundle bundle) {
            bundle.putInt("Status", 0);
            return plugin;
        }

        @Override
        public void releaseConnect(String name) {
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return core;
    }
}
