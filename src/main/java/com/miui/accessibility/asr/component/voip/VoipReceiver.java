/*
 * A broadcast receiver that copies an integer "state" extra into a process-wide flag, which is
 * true only when the state equals 3.
 */
package com.miui.accessibility.asr.component.voip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

public class VoipReceiver extends BroadcastReceiver {

    /**
     * Volatile, so other threads see the latest write from onReceive.
     */
    public static volatile boolean inCall = false;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing extra defaults to 0, which clears the flag.
        int voip_state = intent.getIntExtra("state", 0);
        inCall = voip_state == 3;
        MiuiA11yLogUtil.logDebugIfLoggable("VoipReceiver", "Voip state:" + voip_state + " receive intent: " + intent);
    }
}
