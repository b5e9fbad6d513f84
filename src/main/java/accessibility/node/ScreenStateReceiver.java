/*
 * Tracks whether the screen is on from screen-on and screen-off broadcasts, taking the starting
 * value from the power manager at construction. Turning the screen off also notifies the
 * accessibility service through the callback. Turning it on only updates the flag.
 */
package accessibility.node;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

public final class ScreenStateReceiver extends BroadcastReceiver {
    /**
     * Shared filter holding both screen actions, filled in by the static block, for registering
     * this receiver.
     */
    public static final IntentFilter screenFilter = new IntentFilter();
    public final PowerManager powerManager;
    public final IxsaLixAccessibilityService.ScreenStateCallback callback;
    public boolean screenOn;

    public ScreenStateReceiver(PowerManager powerManager, IxsaLixAccessibilityService.ScreenStateCallback callback) {
        this.powerManager = powerManager;
        this.callback = callback;
        // A null power manager makes the state start as off.
        screenOn = powerManager != null && powerManager.isInteractive();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }

        if (!action.equals("android.intent.action.SCREEN_OFF")) {
            if (action.equals("android.intent.action.SCREEN_ON")) {
                this.screenOn = true;
            }
        } else {
            this.screenOn = false;
            IxsaLixAccessibilityService.ScreenStateCallback callback = this.callback;
            if (callback != null) {
                // Only the screen-off path notifies the service, passing 17.
                callback.service.handleActivationState(17);
            }
        }
    }

    static {
        screenFilter.addAction("android.intent.action.SCREEN_ON");
        screenFilter.addAction("android.intent.action.SCREEN_OFF");
    }
}
