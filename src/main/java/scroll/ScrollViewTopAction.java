package scroll;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import app.voice.command.ActionResult;

import nodeinfo.NodeWrapper;

/**
 * Scrolls one node to its edge: repeats the scroll action until the node stops scrolling
 * (backward 8192 reaches the top, forward 4096 the bottom), at most 100 times.
 */
public final class ScrollViewTopAction extends ScrollViewAction {
    public ScrollViewTopAction(String name, int successResId, String number, int action, int secondAction, NodeWrapper node) {
        super(name, successResId, number, action, secondAction, node);
    }

    @Override
    public ActionResult performAction(IxsaLixAccessibilityService service) {
        int scrolls = 0;
        while (scrolls < 100 && this.node.info.performAction(this.action)) {
            scrolls++;
        }
        if (scrolls > 0) {
            service.getString(this.mSuccessResId);
            return ActionResult.success();
        }
        service.getString(this.mFailResId);
        return ActionResult.failure();
    }
}
