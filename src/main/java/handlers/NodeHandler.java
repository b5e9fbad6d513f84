package handlers;

import app.ui.insets2.NodeEntry;
import app.voice.command.AbstractVoiceAction;
import app.voice.command.ActionDepsBase;
import app.voice.command.ActionProvider;
import app.voice.command.SwipeDownAction;

/**
 * Builds the "scroll down on item N" action for a matching node (kind 4, SCROLL_DOWN_NUM).
 */
public final class NodeHandler implements ActionProvider {
    public final int kind;

    public NodeHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public AbstractVoiceAction createAction(ActionDepsBase deps, NodeEntry entry) {
        return new SwipeDownAction("ScrollDownNumAction", 2131821271, 2131821457, entry.label, entry.node);
    }
}
