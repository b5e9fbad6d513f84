/*
 * On every dismissal of the guide popup, including those each click handler triggers, asks the
 * activity's trim-memory helper to add its idle handler; activity must be non-null at that point.
 */
package app.norvorio;

import android.widget.PopupWindow;

public final class TutorialDismissListener implements PopupWindow.OnDismissListener {
    public final NorvoRioController controller;

    public TutorialDismissListener(NorvoRioController norvoRioController) {
        this.controller = norvoRioController;
    }

    @Override
    public final void onDismiss() {
        this.controller.activity.mTrimMemoryHelper.addIdleHandler();
    }

}
