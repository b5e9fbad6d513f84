package speech;

import app.ui.insets2.NodeEntry;
import app.voice.command.ActionDepsBase;
import app.voice.command.AbstractVoiceAction;

/** Builds the action that a recognised command asks for on a node. */
public interface SpeechEngine {
    AbstractVoiceAction createAction(ActionDepsBase deps, NodeEntry entry);
}
