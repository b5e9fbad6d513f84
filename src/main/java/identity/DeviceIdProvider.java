package identity;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * The device's resettable anonymous id, read from the system's id service where the platform has
 * one. Both fields stay null on a device without it, and callers then do without the id.
 */
public final class DeviceIdProvider {
    /** The system's id service. */
    public static Object sProvider;
    /** Its method that takes a Context and answers the id. */
    public static Method sSupplier;

    private DeviceIdProvider() {
    }

    /** The id, or null when the service is missing or fails. */
    public static String getDeviceId(Context context) {
        if (sProvider == null || sSupplier == null) {
            return null;
        }
        try {
            return (String) sSupplier.invoke(sProvider, context);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
