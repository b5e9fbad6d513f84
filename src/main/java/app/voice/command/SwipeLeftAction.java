/*
 * Voice action that swipes left from a point derived from its node's screen bounds, allowed only
 * when the node passes the action-flag check. The end point is clamped at x = 0, so no display
 * metrics are needed.
 */
package app.voice.command;

import android.graphics.Rect;

import accessibility.node.SpeakableNodes;

import nodeinfo.NodeWrapper;

import app.ixsalix.action.BaseAction;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import text.format.StringMathUtils;

public final class SwipeLeftAction extends NodeAction {
    public SwipeLeftAction(String name, int successResId, int failResId, String number, NodeWrapper node) {
        super(name, successResId, failResId, number, node);
    }

    @Override
    public final ActionType getActionType(IxsaLixAccessibilityService service) {
        // Nodes for which hasActionFlags rejects this flag set get NOT_SUPPORTED_BY_NODE.
        if (!SpeakableNodes.hasActionFlags(this.node, new int[]{16, 1})) {
            return ActionType.NOT_SUPPORTED_BY_NODE;
        }
        return ActionType.CAN_EXECUTE;
    }

    @Override
    public final ActionResult performAction(IxsaLixAccessibilityService service) {
        Rect rect = new Rect();
        this.node.getBoundsInScreen(rect);
        int right = rect.right;
        int left = rect.left;
        // Start coordinates come from toColumnIndex over each axis's bounds.
        int startX = StringMathUtils.toColumnIndex(right, left, 2, left);
        int bottom = rect.bottom;
        int top = rect.top;
        int startY = StringMathUtils.toColumnIndex(bottom, top, 2, top);
        // The end is 300 pixels further left, floored at 0. A start x of 120 gives -180, which
        // becomes 0.
        int endX = startX - 300;
        // Dispatched without a callback, so completion is reported immediately.
        service.dispatchGesture(BaseAction.createSwipe(startX, startY, endX < 0 ? 0 : endX, startY, 200L).build(), null, null);
        service.getString(this.mSuccessResId);
        return ActionResult.complete();
    }

    @Override
    public final int compareTo(Object obj) {
        // Every comparison reports equal, so this type adds no ordering.
        return 0;
    }
}
