/*
 * Gives list items a haptic that depends on whether the node supports ACTION_CLICK. For clickable
 * items, the event text or description is matched exactly against two sets, and a match uses
 * AlarmDialogHaptic's confirm or back feedback; with no match, nothing plays. Non-clickable items
 * play effect 189 or listFile.
 */
package haptic.event;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArraySet;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import app.haptic.AacHapticWrapper;
import app.haptic.BaseHaptic;

import com.miui.accessibility.common.utils.AccessibilityUtils;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

import java.io.File;

public final class ListItemHaptic extends BaseHaptic {

    /**
     * Texts that lead to handleConfirm; filled once in the static block.
     */
    public static final ArraySet<String> enterSettingsTexts = new ArraySet<>();

    public static final ArraySet<String> settingsEntryTexts = new ArraySet<>();


    public File listFile;

    static {
        enterSettingsTexts.add("进入设置");
    }

    public ListItemHaptic(Context context) {
        super(context);
    }

    @Override
    public void performHaptic(int mode, AccessibilityNodeInfo node, int type, AccessibilityEvent event) {
        logHaptic(mode, node, type, listFile);
        if (AccessibilityUtils.supportsAction(node, AccessibilityNodeInfo.ACTION_CLICK)) {
            MiuiA11yLogUtil.w("BaseHaptic", "Support action click");
            CharSequence text = AccessibilityUtils.getEventTextOrDescription(event);

            // Each set is scanned with TextUtils.equals, so matching is exact; the confirm set is
            // checked first and returns at once.
            for (String enterSettingsText : enterSettingsTexts) {
                if (android.text.TextUtils.equals(text.toString(), enterSettingsText)) {
                    AlarmDialogHaptic.getInstance().handleConfirm(mode);
                    return;
                }
            }

            // break stops after the first back match, and the method ends either way.
            for (String settingsEntryText : settingsEntryTexts) {
                if (android.text.TextUtils.equals(text.toString(), settingsEntryText)) {
                    AlarmDialogHaptic.getInstance().handleBack(mode);
                    break;
                }
            }
        } else {
            // Non-clickable items always get the list pattern: effect 189 bound to the event in
            // mode 1, otherwise listFile with 0 as the last argument.
            if (mode == 1) {
                AacHapticWrapper.getInstance().performHapticForEvent(189, event);
            } else {
                AacHapticWrapper.getInstance().playHapticFile(mode, listFile, 0);
            }
        }

    }
}
