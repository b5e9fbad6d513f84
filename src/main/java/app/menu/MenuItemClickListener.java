/*
 * Routes popup item clicks to q(0, item) on the owner's menu, which is read at click time.
 */
package app.menu;

import android.view.MenuItem;

public final class MenuItemClickListener implements miuix.appcompat.widget.d_2.c_2 {
    public final MenuDismissListener owner;

    public MenuItemClickListener(MenuDismissListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onMenuItemClick(MenuItem item) {
        owner.menu.q(0, item);
    }
}
