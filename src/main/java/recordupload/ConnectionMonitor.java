/*
 * Turns charger broadcasts into calls on a NetworkStateListener: plugging in calls
 * onNetworkAvailable and unplugging calls onNetworkLost.
 */
package recordupload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Power connected starts an upload pass (on Wi-Fi), power disconnected stops it. */
public final class ConnectionMonitor extends BroadcastReceiver {
    /**
     * Public and may be null; until it is set, every broadcast is dropped.
     */
    public NetworkStateListener scheduler;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reading the field once means the null check and the call below use the same listener.
        NetworkStateListener listener = this.scheduler;
        if (listener == null) {
            return;
        }
        if (Intent.ACTION_POWER_CONNECTED.equals(intent.getAction())) {
            listener.onNetworkAvailable();
        } else if (Intent.ACTION_POWER_DISCONNECTED.equals(intent.getAction())) {
            // Any other action is ignored.
            listener.onNetworkLost();
        }
    }
}
