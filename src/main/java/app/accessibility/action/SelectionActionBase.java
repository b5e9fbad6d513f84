/*
 * Holds the granularity and count used by selection subclasses and checks them before delegating
 * to performSelection. The node must support the action derived from the granularity, and the
 * count must be positive. Equality adds the granularity to the inherited comparison, and the hash
 * mixes it in the same way.
 */
package app.accessibility.action;

import nodeinfo.NodeWrapper;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import util.HashUtils;
import accessibility.node.SpeakableNodes;
import app.common.TrackProvider;
import app.voice.command.ActionResult;
import app.voice.command.ActionType;

public abstract class SelectionActionBase extends TextSelectionAction {
    public int count;
    public int granularity;

    public abstract ActionResult performSelection(IxsaLixAccessibilityService service, int granularity, int count);

    public SelectionActionBase(int successResId, int failResId, NodeWrapper node, String name) {
        super(successResId, failResId, node, name);
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof SelectionActionBase) && super.equals(obj)) {
            int otherGranularity = ((SelectionActionBase) obj).granularity;
            // Zero stands for a missing granularity
            if (this.granularity == 0) {
                throw null;
            }
            return this.granularity == otherGranularity;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return HashUtils.hashOf(this.granularity) + (super.hashCode() * 37);
    }

    @Override
    public final ActionResult performAction(IxsaLixAccessibilityService service) {
        NodeWrapper node = this.node;
        // An unsupported node returns a NOT_SUPPORTED_BY_NODE result without calling
        // performSelection.
        if (!SpeakableNodes.supportsActions(node, TrackProvider.getBufferSize(this.granularity))) {
            return ActionResult.forType(service, ActionType.NOT_SUPPORTED_BY_NODE);
        }
        int count = this.count;
        if (count > 0) {
            return performSelection(service, this.granularity, count);
        }
        // A zero or negative count fails without touching the node.
        service.getString(this.mFailResId, Integer.valueOf(count));
        return ActionResult.failure();
    }
}
