/*
 * Node action that is always reported as executable. It succeeds only when a node is attached and
 * fails otherwise. Each outcome looks up its matching message resource before returning.
 */
package voice.action;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import app.voice.command.ActionResult;
import app.voice.command.ActionType;
import app.voice.command.NodeAction;
import nodeinfo.NodeWrapper;

public final class ConditionalAction extends NodeAction {
    @Override // app.voice.command.NodeAction
    public ActionType getActionType(IxsaLixAccessibilityService ixsaLixAccessibilityService) {
        // The executable answer ignores the node; the node check happens only when the action is
        // performed.
        return ActionType.CAN_EXECUTE;
    }

    @Override // app.voice.command.NodeAction
    public ActionResult performAction(IxsaLixAccessibilityService ixsaLixAccessibilityService) {
        if (this.node != null) {
            ixsaLixAccessibilityService.getString(this.mSuccessResId);
            return ActionResult.success();
        }
        ixsaLixAccessibilityService.getString(this.mFailResId);
        return ActionResult.failure();
    }

    /**
     * All five values go unchanged to NodeAction, which holds node and both resource ids used
     * above.
     */
    public ConditionalAction(String name, int successResId, int failResId, String number, NodeWrapper node) {
        super(name, successResId, failResId, number, node);
    }

    @Override // app.voice.command.NodeAction, java.lang.Comparable
    public int compareTo(Object obj) {
        // Compares equal to any object, so ordering never distinguishes these actions.
        return 0;
    }
}
