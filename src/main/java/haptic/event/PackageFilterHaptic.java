/*
 * Plays effect 179 in mode 1 and defaultFile in other modes. For nodes whose package is in
 * PackageLists.shoppingPackages, the effect is requested with a null event instead of the incoming
 * one.
 */
package haptic.event;

import android.content.Context;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import app.haptic.AacHapticWrapper;
import app.haptic.BaseHaptic;
import app.packages.PackageLists;

import java.io.File;

public final class PackageFilterHaptic extends BaseHaptic {

    public File defaultFile;

    public PackageFilterHaptic(Context context) {
        super(context);
    }

    @Override
    public void performHaptic(int mode, AccessibilityNodeInfo node, int type, AccessibilityEvent event) {
        logHaptic(mode, node, type, defaultFile);

        if (mode == 1) {
            // These null checks keep the set lookup off a missing node or package name; such nodes
            // get the effect bound to the event.
            if (node != null
                    && node.getPackageName() != null
                    && PackageLists.shoppingPackages.contains(node.getPackageName().toString())) {
                AacHapticWrapper.getInstance().performHapticForEvent(179, null);
            } else {
                AacHapticWrapper.getInstance().performHapticForEvent(179, event);
            }
        } else {
            AacHapticWrapper.getInstance().playHapticFile(mode, defaultFile, 0);
        }
    }
}
