/*
 * Captures a bitmap of a rectangle of a physical display by calling platform screenshot classes
 * through reflection. There are two routes: one builds SurfaceControl display-capture arguments
 * from the display's physical token, the other asks the window manager service to capture into a
 * synchronous listener. Both routes first require a physical display address, turn the resulting
 * hardware buffer into a Bitmap, and copy it into an ARGB_8888 software bitmap. They then recycle
 * the original and close the hardware buffer. A failure gives null, or the original bitmap if one
 * already exists.
 */
package app.a11y.capture;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.os.IBinder;
import android.os.ServiceManager;
import android.util.Log;
import android.view.Display;
import android.view.DisplayAddress;
import android.view.IWindowManager;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.ReflectUtil;

public final class DisplayCaptureUtils {
    public static DisplayManager displayManager;
    private static final String TAG = "DisplayCaptureUtils";

    /**
     * Captures the given region of a physical display through the hidden SurfaceControl API.
     * Returns null when the display has no physical address or the capture fails early.
     */
    public static Bitmap captureDisplaySurface(Rect rect, Display display) {
        // The crop's width and height are also used as the output size, so the capture is 1:1. A
        // 200x100 rect yields a 200x100 bitmap.
        int width = rect.width();
        int height = rect.height();
        Bitmap bitmap = null;
        Bitmap bitmapCopy;
        Object screenshotBuffer;
        try {
            // Any non-physical address, or a null one, fails the instanceof check, and the method
            // returns null.
            DisplayAddress address = (DisplayAddress) ReflectUtil.callObjectMethod(display, "getAddress", (Class[]) null);
            if (!(address instanceof DisplayAddress.Physical)) {
                MiuiA11yLogUtil.e(TAG, "Skipping Screenshot - Default display does not have a physical address: " + display);
                return null;
            }
            Object[] captureArgs = new Object[1];
            Object[] tokenArgs = new Object[1];
            Object[] displayIdArgs = new Object[1];
            // The physical id is used to look up the display token that the builder needs. A null
            // id throws on unboxing and ends in the catch, which returns null.
            Long displayId = (Long) ReflectUtil.callObjectMethod(address, "getPhysicalDisplayId", (Class[]) null);
            displayIdArgs[0] = displayId;
            displayId.longValue();
            tokenArgs[0] = (IBinder) ReflectUtil.callStaticObjectMethod(Class.forName("android.view.SurfaceControl"), "getPhysicalDisplayToken", new Class[]{Long.TYPE}, displayIdArgs);
            // The builder is made with the token, then given the crop and the size before build.
            // The built args travel in captureArgs to the static captureDisplay call.
            Object builder = ReflectUtil.newObject(Class.forName("android.view.SurfaceControl$DisplayCaptureArgs$Builder"), (Class[]) new Class[]{IBinder.class}, tokenArgs);
            ReflectUtil.callObjectMethod(builder, "setSourceCrop", (Class[]) new Class[]{Rect.class}, rect);
            Class[] sizeTypes = new Class[2];
            sizeTypes[0] = Integer.TYPE;
            sizeTypes[1] = Integer.TYPE;
            ReflectUtil.callObjectMethod(builder, "setSize", sizeTypes, Integer.valueOf(width), Integer.valueOf(height));
            captureArgs[0] = ReflectUtil.callObjectMethod(builder, "build", (Class[]) null);
            // The capture is called with the screenshot-buffer class named as the return type. A
            // null buffer leaves bitmap null, so the method returns null.
            screenshotBuffer = ReflectUtil.callStaticObjectMethod(Class.forName("android.view.SurfaceControl"), Class.forName("android.view.SurfaceControl$ScreenshotHardwareBuffer"), "captureDisplay", new Class[]{Class.forName("android.view.SurfaceControl$DisplayCaptureArgs")}, captureArgs);
            if (screenshotBuffer != null) {
                bitmap = (Bitmap) ReflectUtil.callObjectMethod(screenshotBuffer, "asBitmap", (Class[]) null);
            }
            if (bitmap == null) {
                return null;
            }
            // Copy into a software bitmap so the hardware-backed one can be released.
            bitmapCopy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        } catch (Exception e) {
            e.printStackTrace();
            // Returns whatever bitmap exists at this point. That is null if the failure came
            // before asBitmap, otherwise the uncopied original when the copy itself threw.
            return bitmap;
        }
        try {
            // Cleanup runs only after a successful copy. Its own failures are logged, and the copy
            // is still returned.
            bitmap.recycle();
            Object hardwareBuffer = ReflectUtil.callObjectMethod(screenshotBuffer, "getHardwareBuffer", (Class[]) null);
            if (hardwareBuffer != null) {
                ReflectUtil.callObjectMethod(hardwareBuffer, "close", (Class[]) null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmapCopy;
    }

    /**
     * Captures the given region of the default display through the window manager's
     * ScreenCapture API. Returns null when the display has no physical address or the capture fails early.
     */
    public static Bitmap captureDisplayViaWindowManager(Rect rect, Display display) {
        Object buffer;
        Bitmap bitmap;
        Bitmap bitmapCopy;
        try {
            // The same physical-address guard as captureDisplaySurface, but it logs through
            // android.util.Log.
            if (!(ReflectUtil.callObjectMethod(display, "getAddress", new Class[0], (Object[]) null) instanceof DisplayAddress.Physical)) {
                Log.e("DisplayCaptureUtils", "Skipping Screenshot - Default display does not have a physical address: " + display);
                return null;
            }
            Class builderClass = Class.forName("android.window.ScreenCapture$CaptureArgs$Builder");
            Class[] captureTypes = new Class[3];
            Class captureArgsClass = Class.forName("android.window.ScreenCapture$CaptureArgs");
            Class listenerClass = Class.forName("android.window.ScreenCapture$ScreenCaptureListener");
            // Builds CaptureArgs with a source crop only; unlike the other route, no output size
            // is set here.
            Object captureArgs = ReflectUtil.callObjectMethod(ReflectUtil.callObjectMethod(ReflectUtil.newObject(builderClass, (Class[]) null, new Object[0]), "setSourceCrop", (Class[]) new Class[]{Rect.class}, rect), "build", (Class[]) null);
            // getBuffer reads from this synchronous listener after captureDisplay returns.
            Object listener = ReflectUtil.callStaticObjectMethod(Class.forName("android.window.ScreenCapture"), "createSyncCaptureListener", (Class[]) null);
            // The window manager binder comes from the service registry under "window".
            // captureDisplay is then called on display id 0, so the display argument serves only
            // for the address check.
            IWindowManager windowManager = IWindowManager.Stub.asInterface(ServiceManager.getService("window"));
            captureTypes[0] = Integer.TYPE;
            captureTypes[1] = captureArgsClass;
            captureTypes[2] = listenerClass;
            ReflectUtil.callObjectMethod(windowManager, "captureDisplay", captureTypes, 0, captureArgs, listener);
            buffer = ReflectUtil.callObjectMethod(listener, "getBuffer", (Class[]) null);
            // A missing buffer or a failed conversion returns null before any copy is made.
            bitmap = buffer == null ? null : (Bitmap) ReflectUtil.callObjectMethod(buffer, "asBitmap", (Class[]) null);
            if (bitmap == null) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        try {
            bitmapCopy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        } catch (Exception e) {
            e.printStackTrace();
            // If copying fails, the hardware-backed original is returned without being recycled.
            return bitmap;
        }
        try {
            // Releases in the same order as the other route: recycle, then close the buffer.
            // Errors here do not affect the returned copy.
            bitmap.recycle();
            Object hardwareBuffer = ReflectUtil.callObjectMethod(buffer, "getHardwareBuffer", (Class[]) null);
            if (hardwareBuffer != null) {
                ReflectUtil.callObjectMethod(hardwareBuffer, "close", (Class[]) null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmapCopy;
    }
}
