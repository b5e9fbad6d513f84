/*
 * Handles the positive button of the shortcut dialog. If the checkbox is ticked, it clears the
 * prompt flag. It then requests the shortcut and finishes the activity with true when the request
 * succeeds.
 */
package com.miui.accessibility.asr.component.floatwindow;

import android.content.DialogInterface;

import app.accessibility3.PreferenceHelper;
import app.accessibility3.ShortcutUtil;

import miuix.appcompat.app.AlertDialog;

public final class ShortcutConfirmListener
        implements DialogInterface.OnClickListener {
    public final FloatWindowService.CreateShortcutActivity createShortcutActivity;

    public ShortcutConfirmListener(FloatWindowService.CreateShortcutActivity createShortcutActivity) {
        this.createShortcutActivity = createShortcutActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AlertDialog dialogInternal = (AlertDialog) dialog;
        boolean isChecked = dialogInternal.isChecked();
        if (isChecked) {
            PreferenceHelper.clearShortcutPromptFlag();
        }
        FloatWindowService.CreateShortcutActivity createShortcutActivity = this.createShortcutActivity;
        // When requestShortcut returns false, the activity stays open.
        if (ShortcutUtil.requestShortcut(createShortcutActivity, true)) {
            createShortcutActivity.finishAndStopServices(true);
        }
        // Set in both cases, even after finishAndStopServices; unlike the cancel path, this
        // listener does not dismiss the dialog itself.
        createShortcutActivity.pendingCheck = true;
    }
}
