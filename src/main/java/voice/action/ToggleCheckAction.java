/*
 * Voice action that checks a node by clicking it when it is not already checked; for a
 * non-checkable container the state is taken from its checkable children. It is offered only when
 * the node advertises action flag 16, and its equality adds targetChecked to the NodeAction
 * comparison.
 */
package voice.action;

import android.view.accessibility.AccessibilityNodeInfo;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import accessibility.node.SpeakableNodes;

import app.voice.command.ActionResult;
import app.voice.command.ActionType;
import app.voice.command.NodeAction;

import nodeinfo.NodeWrapper;

public class ToggleCheckAction extends NodeAction {


    public final int alreadyCheckedResId;
    /**
     * Always true from this constructor, so the action only ever turns things on: a click is sent
     * only when the computed state is unchecked.
     */
    public final boolean targetChecked;


    public ToggleCheckAction(String uuid, int textId, String title, NodeWrapper nodeWrapper) {
        super(uuid, textId, 2131821457, title, nodeWrapper);
        // Same id as the constant passed to super.
        alreadyCheckedResId = 2131821457;
        targetChecked = true;
    }


    @Override
    public final int compareTo(Object another) {
        return 0;
    }


    @Override
    public final boolean equals(Object obj)
    {
        boolean isEqual;
        if (!(obj instanceof ToggleCheckAction))
            isEqual = false;
        else
            isEqual = ((ToggleCheckAction) obj).targetChecked == targetChecked;
        // Both this field and the NodeAction fields must match, and an object of any other type is
        // never equal.
        return isEqual && super.equals(obj);
    }


    @Override
    public final ActionType getActionType(IxsaLixAccessibilityService service) {
        final int actionFlags[] = {16};
        if (!SpeakableNodes.hasActionFlags(node, actionFlags))
            return ActionType.NOT_SUPPORTED_BY_NODE;
        else
            return ActionType.CAN_EXECUTE;
    }


    @Override
    public final int hashCode()
    {
        int result = super.hashCode();
        int val = 0;
        if (!targetChecked) val = 1;
        // Example: a super hash of 5 with targetChecked true gives 5 * 37 + 0 = 185; with false it
        // would give 186.
        return result * 37 + val;
    }


    @Override
    public final ActionResult performAction(IxsaLixAccessibilityService service) {
        boolean checked = node.info.isChecked();
        // A non-checkable container counts as checked when any checkable child is checked
        if (!node.info.isCheckable()) {
            for (int i = 0; i < node.info.getChildCount(); i++) {
                NodeWrapper childNode = node.getChild(i);
                // Example: children made of an unchecked checkbox and a checked switch make
                // checked true, so no click is sent and the already-checked id is used.
                checked |= childNode.info.isCheckable() && childNode.info.isChecked();
            }
        }
        if (checked != targetChecked) {
            // The result depends only on the return value of performAction, not on the node's
            // state after the click.
            if (node.info.performAction(AccessibilityNodeInfo.ACTION_CLICK)) {
                service.getString(mSuccessResId);
                return ActionResult.success();
            } else {
                service.getString(mFailResId);
                return ActionResult.failure();
            }
        } else {
            service.getString(alreadyCheckedResId);
            return ActionResult.success();
        }
    }

}
