/*
 * Picks a haptic for settings entries and a few exit-style controls. Nodes with the icon_icon view
 * id get effect 175 or iconFile. For other nodes, the event text or description is compared
 * exactly with settingsTexts, which leads to AlarmDialogHaptic's confirm feedback, and then with
 * skipTexts, which leads to its back feedback. Text in neither set plays nothing.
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

import java.io.File;

public final class SettingsHaptic extends BaseHaptic {

    public File iconFile;

    public static final ArraySet<String> skipTexts = new ArraySet<>();

    /**
     * Checked before skipTexts, so a text in both sets takes the confirm path.
     */
    public static final ArraySet<String> settingsTexts = new ArraySet<>();

    public SettingsHaptic(Context context) {
        super(context);
    }

    static {
        skipTexts.add("返回");
        skipTexts.add("退出小米闻声");
        skipTexts.add("删除全部验证码短信");

        settingsTexts.add("设置");
        settingsTexts.add("进入设置");
        settingsTexts.add("电话设置");
        settingsTexts.add("更多设置");
    }

    @Override
    public void performHaptic(int mode, AccessibilityNodeInfo node, int type, AccessibilityEvent event) {
        logHaptic(mode, node, type, iconFile);
        if (node != null && "com.miui.home:id/icon_icon".equals(node.getViewIdResourceName())) {
            if (mode == 1) {
                AacHapticWrapper.getInstance().performExtHaptic(175);
            } else {
                AacHapticWrapper.getInstance().playHapticFile(mode, iconFile, 1);
            }
            return;
        }
        // The text comes from the event, not the node, so the icon check above is the only branch
        // that reads the node.
        CharSequence text = AccessibilityUtils.getEventTextOrDescription(event);
        // 设置
        for (String settingsText : settingsTexts) {
            if (TextUtils.equals(text.toString(), settingsText)) {
                AlarmDialogHaptic.getInstance().handleConfirm(mode);
                return;
            }
        }
        if (!TextUtils.isEmpty(text) && skipTexts.contains(text.toString())) {
            // The systemui back button is left out: matching text on that node returns without
            // feedback.
            if (node != null && "com.android.systemui:id/back".equals(node.getViewIdResourceName())) {
                return;
            }
            AlarmDialogHaptic.getInstance().handleBack(mode);
        }
    }
}
