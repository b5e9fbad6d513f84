/*
 * Replaces the node's current text selection with a fixed string and reports success or failure.
 * Two actions are equal only when the inherited fields and the strings both match.
 */
package app.accessibility.action;

import nodeinfo.NodeWrapper;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import app.voice.command.ActionResult;
import floating.base.AiLogger;

public final class InputTextAction extends TextSelectionAction {
    public final String text;

    public InputTextAction(String text, NodeWrapper node) {
        super(2131820976, 2131820975, node, "InputTextViewAction");
        this.text = text;
    }

    @Override
    public final int compareTo(Object other) {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof InputTextAction) && super.equals(other) && this.text.equals(((InputTextAction) other).text);
    }

    @Override
    public final int hashCode() {
        // Multiplying the inherited hash by 37 before adding the text's hash keeps the hash
        // consistent with equals, which checks both parts.
        return this.text.hashCode() + (super.hashCode() * 37);
    }

    @Override
    public final ActionResult performAction(IxsaLixAccessibilityService service) {
        NodeWrapper node = this.node;
        // Refreshing first makes the selection bounds read on the next line current, not the ones
        // held when this action was built.
        node.refresh();
        // Replace the current selection with the text
        if (AiLogger.replaceText(node.info.getTextSelectionStart(), node.info.getTextSelectionEnd(), node, this.text)) {
            service.getString(this.mSuccessResId);
            return ActionResult.success();
        }
        service.getString(this.mFailResId);
        return ActionResult.failure();
    }
}
