/*
 * Dialog button handler that finishes the alert activity and removes its task, whichever button
 * index it receives. NotesUtil's alert uses it for the negative button.
 */
package com.miui.accessibility.asr.component.notesupported;

import android.content.DialogInterface;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final NotesUtil.JumpMarketAlertActivity activity;

    public FinishOnClickListener(NotesUtil.JumpMarketAlertActivity activity2) {
        this.activity = activity2;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finishAndRemoveTask();
    }
}
