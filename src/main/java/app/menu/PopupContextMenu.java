/*
 * A context menu built on the d_2 menu type. Each header setter passes a single value to u and
 * leaves the other arguments zero or null. close also dismisses any popup reached through its
 * MenuDismissListener.
 */
package app.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ContextMenu;
import android.view.View;

public final class PopupContextMenu extends miuix.appcompat.internal.view.menu.d_2 implements ContextMenu {
    public MenuDismissListener helper;

    public PopupContextMenu(Context context) {
        super(context);
    }

    @Override
    public final ContextMenu setHeaderIcon(Drawable drawable) {
        u(0, null, 0, drawable, null);
        return this;
    }

    @Override
    public final ContextMenu setHeaderTitle(CharSequence sequence) {
        u(0, sequence, 0, null, null);
        return this;
    }

    /**
     * The resource-id overloads pass the id in an int slot and leave the object slots null.
     */
    @Override
    public final ContextMenu setHeaderIcon(int drawableRes) {
        u(0, null, drawableRes, null, null);
        return this;
    }

    @Override
    public final ContextMenu setHeaderTitle(int titleRes) {
        u(titleRes, null, 0, null, null);
        return this;
    }

    @Override
    public final void close() {
        d(true);
        // Both links are cleared after dismissing, so a second close only calls d(true) and does
        // not touch the popup again.
        MenuDismissListener dismissListener = this.helper;
        if (dismissListener != null) {
            ContextMenuHelper menuHelper = dismissListener.helper;
            if (menuHelper != null) {
                menuHelper.listPopup.dismiss();
                dismissListener.helper = null;
            }
            this.helper = null;
        }
    }

    @Override
    public final ContextMenu setHeaderView(View view) {
        u(0, null, 0, null, view);
        return this;
    }
}
