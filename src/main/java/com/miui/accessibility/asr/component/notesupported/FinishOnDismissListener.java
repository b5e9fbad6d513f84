/*
 * Dialog dismiss handler that finishes the alert activity and removes its task, so closing the
 * dialog by any route also ends the activity that hosts it.
 */
package com.miui.accessibility.asr.component.notesupported;

import android.content.DialogInterface;

public final class FinishOnDismissListener implements DialogInterface.OnDismissListener {
    public final NotesUtil.JumpMarketAlertActivity activity;

    public FinishOnDismissListener(NotesUtil.JumpMarketAlertActivity activity2) {
        this.activity = activity2;
    }

    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.finishAndRemoveTask();
    }
}
