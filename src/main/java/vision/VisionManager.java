/*
 * Client for a vision plugin reached through a core service callback. On connection it asks the
 * callback for the plugin binder and wraps it as a VisionService; detect loads a bitmap into that
 * service and runs object detection. Results and failures come back as a VisionResult status code
 * rather than as a RemoteException. When no service is bound, detect starts a reconnect and
 * returns at once.
 */
package vision;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.xiaomi.aicr.vision.VisionAttribute;

import java.util.ArrayList;

import constants.VisionConstants;
import coreservice.ServiceCallback;
import floating.base.AiLogger;
import manager.CoreServiceStub;
import plugin.VisionService;

public final class VisionManager extends CoreServiceStub {
    public VisionService service;
    public VisionAttribute attribute;

    public VisionManager(Context context) {
        attachInterface(this, "com.xiaomi.aicr.ICoreServiceCallback");
        // connected starts false and becomes true only when onServiceConnected ends with a service
        // set.
        this.connected = false;
        AiLogger.log("ManagerBase", "ManagerBase, create manager: " + this);
        this.context = context;
        connect();
    }

    @Override // manager.CoreServiceStub
    public final void onServiceConnected(ServiceCallback serviceCallback) {
        boolean isConnected = true;
        try {
            Bundle bundle = new Bundle();
            IBinder binder = serviceCallback.getPluginBinder(this, toString(), bundle);
            // Status 0 means the binder is usable and 1 is logged as a first-time download; any
            // nonzero status leaves service as it was.
            int i = bundle.getInt("Status");
            if (i != 0) {
                if (i == 1) {
                    AiLogger.log("ManagerBase", "use com.xiaomi.aicr.plugin.IVisionService first time, downloading...");
                }
            } else {
                VisionService visionService;
                if (binder == null) {
                    visionService = null;
                } else {
                    // A same-process binder yields its own VisionService; otherwise a Proxy
                    // forwards calls to the remote binder.
                    IInterface localInterface = binder.queryLocalInterface("com.xiaomi.aicr.plugin.IVisionService");
                    if (localInterface != null && localInterface instanceof VisionService) {
                        visionService = (VisionService) localInterface;
                    } else {
                        VisionService.Stub.Proxy proxy = new VisionService.Stub.Proxy();
                        proxy.remote = binder;
                        visionService = proxy;
                    }
                }
                this.service = visionService;
            }
        } catch (Exception e) {
            AiLogger.log("VisionManager", "fail to fetch plugin service " + e);
        }
        // connected follows service, so a service kept from an earlier call still counts as
        // connected after a failed refresh.
        if (this.service == null) {
            isConnected = false;
        }
        this.connected = isConnected;
    }

    public final VisionResult detect(Bitmap bitmap, VisionAttribute visionAttribute) {
        // Stored in a field first; detectObjects reads the attribute from there.
        this.attribute = visionAttribute;
        VisionResult visionResult = new VisionResult();
        visionResult.status = 0;
        // With no service, the call does not wait: it returns status 3 and either repeats the
        // plugin lookup through the saved callback or reconnects, so a later detect may succeed.
        if (this.service == null) {
            AiLogger.log("VisionManager", "service not connected, try reconnect");
            visionResult.status = 3;
            ServiceCallback serviceCallback = this.coreService;
            if (serviceCallback != null) {
                onServiceConnected(serviceCallback);
            } else {
                connect();
            }
        } else {
            try {
                int imageId = this.service.loadImage(bitmap);
                // A negative id means the bitmap was not loaded; status 6 is returned and objects
                // stays null.
                if (imageId < 0) {
                    visionResult.status = 6;
                } else {
                    ArrayList arrayList = new ArrayList();
                    Log.i("AiCrEngine_VisionManager", "detectInner: ");
                    int code = this.service.detectObjects(imageId, arrayList, this.attribute);
                    // reading the field makes sure VisionConstants is initialised
                    int baseCode = VisionConstants.value;
                    VisionConstants.ResultCode[] resultCodes = VisionConstants.ResultCode.values();
                    // An in-range code is stored unchanged, since values()[code].ordinal() equals
                    // code; any other code becomes NOT_FOUND's ordinal.
                    visionResult.status = (code < resultCodes.length && code >= 0
                            ? resultCodes[code]
                            : VisionConstants.ResultCode.NOT_FOUND).ordinal();
                    visionResult.objects = arrayList;
                }
            } catch (RemoteException e) {
                // A RemoteException from either remote call gives status 4 and leaves objects
                // null.
                visionResult.status = 4;
            }
        }
        return visionResult;
    }
}
