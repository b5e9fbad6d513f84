package app.overlay;

import android.content.DialogInterface;

import miuix.appcompat.app.AlertDialog;

/**
 * Forwards dialog clicks to a delegate that is dropped once the dialog's
 * window detaches.
 */
public final class DialogClickDelegate
        implements DialogInterface.OnClickListener {
    public DialogInterface.OnClickListener delegate;

    /**
     * The dialog must already have a window. The delegate stays in use until the decor view
     * detaches.
     */
    public final void attachTo(AlertDialog dialog) {
        dialog.getWindow().getDecorView().getViewTreeObserver()
                .addOnWindowAttachListener(new OwnerDetachListener(this));
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The delegate is null after detach, so late clicks are ignored.
        if (delegate != null) {
            delegate.onClick(dialogInterface, which);
        }
    }
}
