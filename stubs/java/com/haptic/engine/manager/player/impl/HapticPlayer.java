// Stand-in for the haptic vendor library's com.haptic.engine.manager.player.impl.HapticPlayer (not
// served): plays haptic patterns through Android's Vibrator.
package com.haptic.engine.manager.player.impl;

import android.content.Context;

import com.haptic.engine.manager.HapticManager;

public class HapticPlayer {

    private final HapticManager manager;

    public HapticPlayer(Context context) {
        manager = new HapticManager(context);
    }
}
