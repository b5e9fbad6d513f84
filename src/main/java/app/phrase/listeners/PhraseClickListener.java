/*
 * Forwards a dialog click to PhraseActivity.onDialogItemSelected, passing which unchanged.
 */
package app.phrase.listeners;

import android.content.DialogInterface;

import com.miui.accessibility.asr.component.phrase.PhraseActivity;

public final class PhraseClickListener implements DialogInterface.OnClickListener {
    public final PhraseActivity activity;

    public PhraseClickListener(PhraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // For list items, which is the item index; dialog buttons pass negative BUTTON_ constants,
        // and these are forwarded as is.
        this.activity.onDialogItemSelected(which);
    }
}
