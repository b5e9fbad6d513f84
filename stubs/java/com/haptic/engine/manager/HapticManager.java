// Stand-in for the haptic vendor library's com.haptic.engine.manager.HapticManager (not served): the
// library's entry point, here holding the device's Vibrator that its players play through.
package com.haptic.engine.manager;

import android.content.Context;
import android.os.Vibrator;

public class HapticManager {

    public final Vibrator vibrator;

    public HapticManager(Context context) {
        vibrator = context.getSystemService(Vibrator.class);
    }
}
