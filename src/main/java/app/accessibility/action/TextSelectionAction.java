/*
 * Base for actions on a node's text selection. The constructor hands the name, result message ids
 * and node to NodeAction, and getActionType reports every such action as executable.
 */
package app.accessibility.action;

import nodeinfo.NodeWrapper;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import app.voice.command.NodeAction;
import app.voice.command.ActionType;
import floating.base.AiLogger;

public abstract class TextSelectionAction extends NodeAction {
    public TextSelectionAction(int successResId, int failResId, NodeWrapper node, String name) {
        super(name, successResId, failResId, null, node);
        if (AiLogger.hasText(node)) {
            node.getText().toString();
        }
        // The node and its info must be non-null, since the selection bounds are read during
        // construction.
        Math.min(node.info.getTextSelectionStart(), node.info.getTextSelectionEnd());
        Math.max(node.info.getTextSelectionStart(), node.info.getTextSelectionEnd());
    }

    @Override
    public final ActionType getActionType(IxsaLixAccessibilityService service) {
        return ActionType.CAN_EXECUTE;
    }
}
