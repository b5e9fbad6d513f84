package compat;

import android.content.Context;

/** Where the app keeps the preferences that its services read. */
public final class ContextHelper {
    private ContextHelper() {
    }

    /**
     * The device-protected storage context, whose files stay readable before the user first
     * unlocks the device, when the services already run.
     */
    public static Context getStorageContext(Context context) {
        return context.isDeviceProtectedStorage() ? context : context.createDeviceProtectedStorageContext();
    }
}
