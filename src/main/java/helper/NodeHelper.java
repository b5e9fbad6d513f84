package helper;

import app.ui.insets2.NodeEntry;
import app.voice.command.ActionDepsBase;
import app.voice.command.AbstractVoiceAction;

/** Builds the voice action for a node on the screen. */
public interface NodeHelper {
    AbstractVoiceAction createAction(ActionDepsBase deps, NodeEntry entry);
}
