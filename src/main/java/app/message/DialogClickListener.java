/*
 * Runs one of three click actions, chosen by an integer code, against a target cast to the type
 * that case needs. Code 0 shows the message fragment's input panel. Code 1 prepares and then
 * cancels a dialog when both of its cancel flags allow it. Any other code forwards a secondary
 * click to a floating window.
 */
package app.message;

import android.view.View;

import com.miui.accessibility.simultaneous.interpretation.ui.floatwindow.FloatWindow;

import java.lang.ref.Reference;

import miuix.appcompat.app.AlertController;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public DialogClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ((MessageFragment) target).showInputPanel();
                return;
            case 1:
                AlertController dialog = (AlertController) target;
                // Requires both cancelable and canceledOnTouchOutside; prepareCancel() runs
                // before the dialog is cancelled.
                if (!(!dialog.cancelable || !dialog.canceledOnTouchOutside)) {
                    dialog.prepareCancel();
                    dialog.dialog.cancel();
                    return;
                }
                return;
            default:
                FloatWindow window = (FloatWindow) target;
                Reference ref = window.mEventListener;
                // Every code other than 0 or 1 lands here, and a missing or cleared listener
                // reference makes the click do nothing.
                if (ref != null && ref.get() != null) {
                    window.mEventListener.get().onSecondaryClick();
                    return;
                }
        }
    }
}
