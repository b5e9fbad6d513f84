/*
 * Plays the switch pattern from an asset copied at construction. Mode 1 requests effect 187, the
 * same id SlideHaptic uses, and other modes play switchFile with 1 as the last argument.
 */
package haptic.event;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import app.haptic.AacHapticWrapper;
import app.haptic.BaseHaptic;

import com.miui.accessibility.common.utils.FileUtils;
import com.miui.accessibility.haptic.HapticAccessibilityService;

import java.io.File;

/**
 * rtp实现
 */
public final class SwitchHaptic extends BaseHaptic {

    public final File switchFile;

    /**
     * The service is passed to super and used to copy the asset, so switchFile exists before the
     * first performHaptic call.
     */
    public SwitchHaptic(HapticAccessibilityService context) {
        super(context);
        switchFile = FileUtils.copyFromAssetsToFilesDir(context, "signal_switch_rtp.act");
    }

    @Override
    public void performHaptic(int mode, AccessibilityNodeInfo node, int type, AccessibilityEvent event) {
        logHaptic(mode, node, type, switchFile);

        if (mode == 1) {
            AacHapticWrapper.getInstance().performHapticForEvent(187, event);
        } else {
            AacHapticWrapper.getInstance().playHapticFile(mode, switchFile, 1);
        }
    }
}
