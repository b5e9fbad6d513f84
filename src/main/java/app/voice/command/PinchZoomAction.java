/*
 * Voice action that dispatches a pinch gesture over its node's screen bounds. getActionType allows
 * it only when SpeakableNodes.hasActionFlags accepts the node for click and focus; otherwise it
 * returns NOT_SUPPORTED_BY_NODE. compareTo returns 0 for every other action, so its score never
 * orders it.
 */
package app.voice.command;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityNodeInfo;

import accessibility.node.SpeakableNodes;
import app.ixsalix.action.BaseAction;
import text.format.StringMathUtils;
import nodeinfo.NodeWrapper;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

public final class PinchZoomAction extends NodeAction {
    public PinchZoomAction(String name, int successResId, int failResId, String number, NodeWrapper node) {
        super(name, successResId, failResId, number, node);
    }

    public final ActionType getActionType(IxsaLixAccessibilityService ixsaLixAccessibilityService) {
        if (SpeakableNodes.hasActionFlags(this.node, new int[]{AccessibilityNodeInfo.ACTION_CLICK, AccessibilityNodeInfo.ACTION_FOCUS})) {
            return ActionType.CAN_EXECUTE;
        }
        return ActionType.NOT_SUPPORTED_BY_NODE;
    }

    public final ActionResult performAction(IxsaLixAccessibilityService ixsaLixAccessibilityService) {
        Rect rect = new Rect();
        this.node.getBoundsInScreen(rect);
        // dispatchGesture gets a null callback and handler, so success is returned without waiting
        // for the gesture to finish or checking whether it was dispatched.
        ixsaLixAccessibilityService.dispatchGesture(BaseAction.createPinch(StringMathUtils.toColumnIndex(rect.right, rect.left, 2, rect.left), StringMathUtils.toColumnIndex(rect.bottom, rect.top, 2, rect.top), 0, ixsaLixAccessibilityService.getResources().getDisplayMetrics().widthPixels, 0.0f, 200L).build(), null, null);
        ixsaLixAccessibilityService.getString(this.mSuccessResId);
        return ActionResult.success();
    }

    public final int compareTo(Object obj) {
        return 0;
    }
}
