/*
 * When the popup is dismissed, reports the menu to the optional callback with true, then empties
 * the menu's items and header and calls p(true). The callback runs before the clearing. menu must
 * be set before dismissal because it is used without a null check.
 */
package app.menu;

import android.content.Context;
import android.widget.PopupWindow;

import miuix.appcompat.internal.view.menu.h_2;

public final class MenuDismissListener implements PopupWindow.OnDismissListener {
    public h_2.a_2 callback;
    public miuix.appcompat.internal.view.menu.d_2 menu;
    public ContextMenuHelper helper;
    public Context context;
    @Override
    public final void onDismiss() {
        h_2.a_2 localCallback = this.callback;
        miuix.appcompat.internal.view.menu.d_2 localMenu = menu;
        if (localCallback != null) {
            localCallback.a(localMenu, true);
        }
        localMenu.p = true;
        localMenu.clear();
        localMenu.clearHeader();
        localMenu.p = false;
        localMenu.q = false;
        localMenu.p(true);
    }
}
