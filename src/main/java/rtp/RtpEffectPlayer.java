package rtp;

import android.content.Context;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import app.haptic.AacHapticWrapper;
import app.haptic.BaseHaptic;

import java.io.File;

/**
 * Plays one effect file for a widget kind that has no player of its own: 0 popup, 1 seek bar,
 * 2 picker. Level 1 plays the kind's built-in effect id instead of the file.
 */
public final class RtpEffectPlayer extends BaseHaptic {
    public final int kind;
    public File effectFile;

    public RtpEffectPlayer(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    @Override
    public void performHaptic(int mode, AccessibilityNodeInfo node, int type, AccessibilityEvent event) {
        logHaptic(mode, node, type, effectFile);
        if (mode == 1) {
            // The ids of signal_popup_rtp.act, signal_seekbar_rtp.json and signal_picker_rtp.json
            // in AacHapticWrapper.effectNames.
            AacHapticWrapper.getInstance().performHapticForEvent(kind == 0 ? 185 : kind == 1 ? 186 : 184, event);
        } else {
            // Strategy 1 hands .act files to playAct, 0 parses .json patterns.
            AacHapticWrapper.playHapticFile(mode, effectFile, effectFile != null && effectFile.getName().endsWith(".act") ? 1 : 0);
        }
    }
}
