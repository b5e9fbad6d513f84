/*
 * Gives every matching node the same forward-scroll action; only the node and its label differ
 * between calls.
 */
package filters;

import app.ui.insets2.NodeEntry;
import app.voice.command.AbstractVoiceAction;
import app.voice.command.ActionDepsBase;
import app.voice.command.ActionProvider;

import scroll.ScrollViewAction;

/**
 * Builds the "scroll forward" action of a matching scrollable node (SCROLL_VIEW_FORWARD).
 */
public final class ScrollActionFilter implements ActionProvider {
    public final int kind;

    public ScrollActionFilter(int kind) {
        this.kind = kind;
    }

    /**
     * The node's label names the action, and the node itself is the target that the scroll is
     * performed on.
     */
    @Override
    public AbstractVoiceAction createAction(ActionDepsBase deps, NodeEntry entry) {
        // 4096 is AccessibilityNodeInfo.ACTION_SCROLL_FORWARD.
        return new ScrollViewAction("ScrollViewForwardAction", 2131821267, entry.label, 4096, 4096, entry.node);
    }
}
