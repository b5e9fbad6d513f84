/*
 * Clears PhraseActivity.dialogShowing whenever the dialog is dismissed.
 */
package app.phrase.listeners;

import android.content.DialogInterface;

import com.miui.accessibility.asr.component.phrase.PhraseActivity;

public final class PhraseDismissListener implements DialogInterface.OnDismissListener {
    public final PhraseActivity activity;

    public PhraseDismissListener(PhraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Runs after a cancel as well as a plain dismiss, so the flag does not stay true after a
        // back press.
        this.activity.dialogShowing = false;
    }
}
