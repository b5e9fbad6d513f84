package preload;

import android.content.Context;

import haptic.event.AlarmDialogHaptic;

/**
 * Builds the dialog-button player while the service starts, so that its effect files are copied
 * out of the assets before the first popup asks for them.
 */
public final class PopupHapticPreloader {
    public PopupHapticPreloader(Context context) {
        synchronized (AlarmDialogHaptic.class) {
            if (AlarmDialogHaptic.instance == null) {
                AlarmDialogHaptic.instance = new AlarmDialogHaptic(context);
            }
        }
    }
}
