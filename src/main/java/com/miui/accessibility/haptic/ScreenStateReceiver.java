/*
 * Keeps HapticAccessibilityService.screenOff in step with the system screen broadcasts: SCREEN_ON
 * clears it, SCREEN_OFF sets it, and any other action leaves it alone. The service registers one
 * instance for both actions.
 */
package com.miui.accessibility.haptic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

public final class ScreenStateReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("android.intent.action.SCREEN_ON")) {
            MiuiA11yLogUtil.logDebugIfLoggable("HapticAccessibilityService", "\u2014\u2014 SCREEN_ON \u2014\u2014");
            // Clearing the flag lets events through again even while PowerManager still reports
            // the device as not interactive.
            HapticAccessibilityService.screenOff = false;
        } else if (action.equals("android.intent.action.SCREEN_OFF")) {
            MiuiA11yLogUtil.logDebugIfLoggable("HapticAccessibilityService", "\u2014\u2014 SCREEN_OFF \u2014\u2014");
            HapticAccessibilityService.screenOff = true;
        }
    }
}
