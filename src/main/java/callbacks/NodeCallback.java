/*
 * Turns a matched screen node into a voice action. Kind 6 gives a long-press, dispatched as a
 * gesture at the centre of the node's screen bounds and reported as success right away. Every
 * other kind gives a forward scroll of the node under the entry's label. LongClickViewAction
 * compares and hashes by its node as well as by its base action.
 */
package callbacks;

import android.graphics.Rect;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import app.ixsalix.action.BaseAction;
import app.ui.insets2.NodeEntry;
import app.voice.command.AbstractVoiceAction;
import app.voice.command.ActionDepsBase;
import app.voice.command.ActionProvider;
import app.voice.command.ActionResult;

import nodeinfo.NodeWrapper;
import scroll.ScrollViewTopAction;

/**
 * Builds the node action of a matching node: kind 6 long-presses it (LONG_CLICK_VIEW, a gesture
 * action: NavigationCommandProvider walks the list as BaseActions), any other kind scrolls it to
 * its bottom (SCROLL_VIEW_BOTTOM).
 */
public final class NodeCallback implements ActionProvider {
    public final int kind;

    public NodeCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public AbstractVoiceAction createAction(ActionDepsBase deps, NodeEntry entry) {
        // Only kind 6 is singled out; any unknown kind also scrolls.
        if (this.kind == 6) {
            return new LongClickViewAction(entry.node);
        }
        // 4096 is AccessibilityNodeInfo.ACTION_SCROLL_FORWARD.
        return new ScrollViewTopAction("ScrollViewBottomAction", 2131821264, entry.label, 4096, 4096, entry.node);
    }

    /** Long-presses the centre of one node. */
    public static final class LongClickViewAction extends BaseAction {
        public final NodeWrapper node;

        public LongClickViewAction(NodeWrapper node) {
            super("LONG_CLICK_VIEW", 2131821028, 2131821457);
            this.node = node;
        }

        @Override
        public ActionResult performAction(IxsaLixAccessibilityService service) {
            Rect rect = new Rect();
            // Screen bounds, because dispatchGesture takes its path in screen coordinates.
            this.node.getBoundsInScreen(rect);
            // With no callback or handler, the gesture's outcome is never observed; success is
            // returned as soon as it is dispatched.
            service.dispatchGesture(createLongClick(rect.centerX(), rect.centerY()).build(), null, null);
            service.getString(this.mSuccessResId);
            return ActionResult.success();
        }

        @Override
        public boolean equals(Object obj) {
            return super.equals(obj) && this.node.equals(((LongClickViewAction) obj).node);
        }

        @Override
        public int hashCode() {
            // Mixes the base hash times 37 with the node's hash, matching equals, which also
            // checks both.
            return this.node.hashCode() + super.hashCode() * 37;
        }
    }
}
