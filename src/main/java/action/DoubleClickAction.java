/*
 * Turns a node's on-screen bounds into a double tap. The first tap is dispatched at once, and the
 * second is posted to the UI thread; both land at the same point.
 */
package action;

import android.graphics.Rect;

import com.miui.accessibility.common.utils.ThreadUtil;
import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import app.ixsalix.action.BaseAction;
import app.voice.command.ActionResult;
import app.voice.command.NodeAction;

import nodeinfo.NodeWrapper;

/**
 * Double-taps the centre of one node: two taps 200 ms apart, as DoubleTapCenterAction does for the
 * screen centre.
 */
public final class DoubleClickAction extends NodeAction {
    public DoubleClickAction(String name, int successResId, int failResId, String number, NodeWrapper node) {
        super(name, successResId, failResId, number, node);
    }

    @Override
    public final ActionResult performAction(final IxsaLixAccessibilityService service) {
        Rect rect = new Rect();
        this.node.getBoundsInScreen(rect);
        // These are the bounds' centre in screen coordinates, which dispatchGesture expects; for
        // example, bounds (100, 200)-(300, 400) put both taps at (200, 300).
        final int x = rect.centerX();
        final int y = rect.centerY();
        service.dispatchGesture(BaseAction.createClick(x, y).build(), null, null);
        // x and y were fixed before this post, so the second tap hits the first tap's point even
        // if the node moves during the 200 ms gap.
        ThreadUtil.postDelayedOnUiThread(new Runnable() {
            @Override
            public final void run() {
                service.dispatchGesture(BaseAction.createClick(x, y).build(), null, null);
            }
        }, 200L);
        service.getString(this.mSuccessResId);
        // Success is returned once the taps are queued, without waiting: no gesture callback is
        // passed, and the second tap has not run yet.
        return ActionResult.success();
    }

    @Override
    public final int compareTo(Object obj) {
        return 0;
    }
}
