/*
 * Runs one accessibility action on a node with a fallback. The action is offered when the node
 * supports either code, and performing it tries the first code before the second.
 */
package scroll;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import app.voice.command.ActionResult;
import app.voice.command.ActionType;

import nodeinfo.NodeWrapper;

/**
 * Performs an accessibility action (scroll forward 4096, backward 8192, long click 32 …) on one
 * node; when the node refuses the first action the second one is tried.
 */
public class ScrollViewAction extends ScrollActionFactory {
    public final int action;
    public final int secondAction;

    public ScrollViewAction(String name, int successResId, String number, int action, int secondAction, NodeWrapper node) {
        // Only the success string comes from the caller; the failure string is fixed.
        super(name, successResId, 2131821457, number, node);
        this.action = action;
        this.secondAction = secondAction;
    }

    @Override
    public ActionType getActionType(IxsaLixAccessibilityService service) {
        // Action codes are bit flags, so one AND with their union tests both; for example,
        // 4096|8192 matches a node offering only 8192.
        return (this.node.info.getActions() & (this.action | this.secondAction)) != 0 ? ActionType.CAN_EXECUTE : ActionType.NOT_SUPPORTED_BY_NODE;
    }

    @Override
    public ActionResult performAction(IxsaLixAccessibilityService service) {
        // With short-circuit OR, the second action runs only when the first returns false.
        if (this.node.info.performAction(this.action) || this.node.info.performAction(this.secondAction)) {
            service.getString(this.mSuccessResId);
            return ActionResult.success();
        }
        service.getString(this.mFailResId);
        return ActionResult.failure();
    }

    @Override
    public int compareTo(Object obj) {
        // Every instance compares equal, so a stable sort keeps these actions in their given
        // order.
        return 0;
    }
}
