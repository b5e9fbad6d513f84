package app.voice.command;

import com.miui.accessibility.R;

import app.ui.insets2.NodeEntry;

import voice.action.ConditionalAction;

/**
 * The action for a numbered node: kind 6 answers "what is X" (WHAT_IS_X), any other kind swipes
 * left on item N (SCROLL_LEFT_NUM).
 */
public final class NodeActionProvider implements ActionProvider {
    public final int kind;

    public NodeActionProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public AbstractVoiceAction createAction(ActionDepsBase deps, NodeEntry entry) {
        if (this.kind == 6) {
            return new ConditionalAction("WHAT_IS_X", R.string.what_is_x_label, R.string.action_failed, entry.label, entry.node);
        }
        return new SwipeLeftAction("ScrollLeftNumAction", R.string.scroll_left_keyword, R.string.action_failed, entry.label, entry.node);
    }
}
