/*
 * Adds nothing to ContextMenuDialogBase; the constructor passes the context and flag straight to
 * the base.
 */
package app.menu;

import android.content.Context;

import dialog.ContextMenuDialogBase;

public final class ContextMenuDialog extends ContextMenuDialogBase {

    public ContextMenuDialog(Context context, boolean flag) {
        super(context, flag);
    }
}
