package asr.settings.ui;

import android.content.DialogInterface;

/**
 * The choice dialog's cancel button: closes the dialog and keeps the stored choice.
 */
public final class SoundSourceCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
