package scroll;

import accessibility.node.NodeMatcher;
import app.voice.command.AbstractVoiceAction;
import app.voice.command.ActionDepsBase;
import app.voice.command.ActionProvider;
import app.voice.command.NodeAction;
import nodeinfo.NodeWrapper;

import java.util.List;

/**
 * Base of the actions that scroll one node; the number picker stays open after them. Also builds
 * the candidate scroll actions for one spoken command.
 */
public abstract class ScrollActionFactory extends NodeAction {
    public ScrollActionFactory(String name, int successResId, int failResId, String number, NodeWrapper node) {
        super(name, successResId, failResId, number, node);
    }

    /**
     * One action from provider for each node that matcher accepts, the command's phrases in
     * keywordsResId cut from the utterance. A bare command, such as "scroll down" alone, names no
     * node, so every such node is a candidate.
     */
    public static List<AbstractVoiceAction> getScrollActions(ActionDepsBase deps, int keywordsResId,
            NodeMatcher<NodeWrapper> matcher, ActionProvider provider) {
        return AbstractVoiceAction.getActionList(deps, provider, "TEXT_LABEL", matcher, keywordsResId, 0, false);
    }
}
