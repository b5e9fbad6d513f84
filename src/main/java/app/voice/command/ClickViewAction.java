/*
 * Clicks one on-screen node, but only after the node reports that it is clickable.
 */
package app.voice.command;

import android.view.accessibility.AccessibilityNodeInfo;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import nodeinfo.NodeWrapper;

/**
 * Clicks one on-screen node, named by its text or its number label.
 */
public final class ClickViewAction extends NodeAction {
    public ClickViewAction(String name, int successResId, int failResId, String number, NodeWrapper node) {
        super(name, successResId, failResId, number, node);
    }

    @Override
    public final ActionType getActionType(IxsaLixAccessibilityService service) {
        // A node that is not clickable is reported as NOT_SUPPORTED_BY_NODE, so the caller's check
        // can stop before performAction.
        return this.node.info.isClickable() ? ActionType.CAN_EXECUTE : ActionType.NOT_SUPPORTED_BY_NODE;
    }

    @Override
    public final ActionResult performAction(IxsaLixAccessibilityService service) {
        // The result follows whether the node accepted ACTION_CLICK; the message strings looked up
        // here are not used any further.
        if (this.node.info.performAction(AccessibilityNodeInfo.ACTION_CLICK)) {
            service.getString(this.mSuccessResId);
            return ActionResult.success();
        }
        service.getString(this.mFailResId);
        return ActionResult.failure();
    }

    @Override
    public final int compareTo(Object obj) {
        // Returns 0 for any object, so ClickViewAction instances rank equal in any ordering.
        return 0;
    }
}
