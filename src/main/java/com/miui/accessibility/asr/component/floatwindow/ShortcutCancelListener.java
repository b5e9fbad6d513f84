/*
 * Handles the negative button of the shortcut dialog. If the dialog's checkbox is ticked, it
 * clears the shortcut prompt flag. It then dismisses the dialog and finishes the activity with
 * false.
 */
package com.miui.accessibility.asr.component.floatwindow;

import android.content.DialogInterface;

import app.accessibility3.PreferenceHelper;

import miuix.appcompat.app.AlertDialog;

public final class ShortcutCancelListener
        implements DialogInterface.OnClickListener {
    public final FloatWindowService.CreateShortcutActivity createShortcutActivity;

    public ShortcutCancelListener(FloatWindowService.CreateShortcutActivity createShortcutActivity) {
        this.createShortcutActivity = createShortcutActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AlertDialog dialogInternal = (AlertDialog) dialog;
        boolean isChecked = dialogInternal.isChecked();
        if (isChecked) {
            // Runs before the dismiss and only when the box is ticked.
            PreferenceHelper.clearShortcutPromptFlag();
        }
        dialogInternal.dismiss();
        int requestCode = FloatWindowService.CreateShortcutActivity.requestCode;
        // Passes false, whereas the confirm listener passes true after a shortcut request
        // succeeds.
        this.createShortcutActivity.finishAndStopServices(false);
    }
}
