// Stand-in for the vendor's cloud sync client of the custom instructions: the cloud cannot be had,
// so a sync only logs that it ran.
package sync;

import android.util.Log;

public final class CloudSync {
    private CloudSync() {
    }

    public static void sync() {
        Log.d("CloudSync", "sync: no cloud on this device");
    }
}
