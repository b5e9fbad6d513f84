// Stand-in for the vendor UI library's miuix.appcompat.internal.view.menu.action.ActionMenuPresenter
// (not served): the action bar's menu, whose overflow items open in a popup.
package miuix.appcompat.internal.view.menu.action;

import android.widget.PopupWindow;

public class ActionMenuPresenter {

    private PopupWindow overflowPopup;

    public boolean isOverflowMenuShowing() {
        return overflowPopup != null && overflowPopup.isShowing();
    }

    public boolean hideOverflowMenu(boolean animate) {
        if (!isOverflowMenuShowing()) {
            return false;
        }
        overflowPopup.dismiss();
        return true;
    }
}
