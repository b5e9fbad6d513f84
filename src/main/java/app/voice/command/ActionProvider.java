package app.voice.command;

import app.ui.insets2.NodeEntry;

/**
 * Builds the action for one matching on-screen node (AbstractVoiceAction.getActionList).
 */
public interface ActionProvider {
    AbstractVoiceAction createAction(ActionDepsBase deps, NodeEntry entry);
}
