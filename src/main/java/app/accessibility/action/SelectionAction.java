/*
 * Selects a count of text units at a granularity and then deletes the selection by replacing it
 * with an empty string. The selection is first collapsed to one edge. It is then grown by repeated
 * moveSelection steps or, for granularities 5 and 6, by walking findBoundary and setting the range
 * in one call. A failing step before the deletion returns failure, and success is returned only
 * after the replacement succeeds.
 */
package app.accessibility.action;

import nodeinfo.NodeWrapper;

import android.view.accessibility.AccessibilityNodeInfo;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import app.common.TrackProvider;
import app.voice.command.ActionResult;
import floating.base.AiLogger;

public class SelectionAction extends SelectionActionBase {
    public SelectionAction(String name, int successResId, int failResId, int granularity, int count, NodeWrapper node) {
        super(successResId, failResId, node, name);
        this.granularity = granularity;
        this.count = count;
    }

    @Override
    public final ActionResult performSelection(IxsaLixAccessibilityService service, int granularity, int count) {
        int result;
        NodeWrapper node = this.node;
        // Only two buffer sizes are handled: 256 collapses the selection to its end and 512 to its
        // start. Any other value fails at once without touching the node.
        int bufferSize = TrackProvider.getBufferSize(granularity);
        // Collapse the selection to the edge it grows from
        if (bufferSize != 256) {
            if (bufferSize != 512) {
                service.getString(this.mFailResId, Integer.valueOf(count));
                return ActionResult.failure();
            }
            int textSelectionStart = node.info.getTextSelectionStart();
            if (!AiLogger.setSelection(textSelectionStart, textSelectionStart, node)) {
                service.getString(this.mFailResId, Integer.valueOf(count));
                return ActionResult.failure();
            }
        } else {
            int textSelectionEnd = node.info.getTextSelectionEnd();
            if (!AiLogger.setSelection(textSelectionEnd, textSelectionEnd, node)) {
                service.getString(this.mFailResId, Integer.valueOf(count));
                return ActionResult.failure();
            }
        }
        // A node without text leaves result at 0, so the command fails before any deletion.
        if (AiLogger.hasText(node)) {
            // The collapse above changed the selection, so the node is refreshed before the new
            // bounds are read.
            node.info.refresh();
            AccessibilityNodeInfo accessibilityNodeInfo = node.info;
            int textSelectionStart2 = accessibilityNodeInfo.getTextSelectionStart();
            int textSelectionEnd2 = accessibilityNodeInfo.getTextSelectionEnd();
            if (granularity != 5 && granularity != 6) {
                // Without a selection, snap to the unit boundary first
                if ((!AiLogger.hasText(node) || accessibilityNodeInfo.getTextSelectionStart() == accessibilityNodeInfo.getTextSelectionEnd()) && AiLogger.isInsideUnit(granularity, node)) {
                    AiLogger.moveCursor(TrackProvider.toGranularityType(granularity), node);
                    AiLogger.moveCursor(granularity, node);
                }
                // moved records whether any step succeeded, so a failure on the first step fails
                // the command and a later failure only stops the loop. With count 3 and steps that
                // succeed, succeed, then fail, two units stay selected and result is 1.
                boolean moved = false;
                boolean failed = false;
                for (int step = 0; step < count; step++) {
                    boolean stepped = AiLogger.moveSelection(node, granularity, true);
                    if (!stepped && !moved) {
                        failed = true;
                        break;
                    }
                    if (!stepped) {
                        break;
                    }
                    moved = true;
                }
                result = failed ? 0 : 1;
            } else {
                // These granularities compute the new range by position and set it directly
                accessibilityNodeInfo.refresh();
                // The walk starts from the selection end when the buffer size is 256 and from the
                // start otherwise, matching the edge chosen by the collapse above.
                int textSelectionEnd3 = TrackProvider.getBufferSize(granularity) == 256 ? accessibilityNodeInfo.getTextSelectionEnd() : accessibilityNodeInfo.getTextSelectionStart();
                if ((!AiLogger.hasText(node) || accessibilityNodeInfo.getTextSelectionStart() == accessibilityNodeInfo.getTextSelectionEnd()) && AiLogger.isInsideUnit(granularity, node)) {
                    int boundary = AiLogger.findBoundary(granularity, AiLogger.findBoundary(TrackProvider.toGranularityType(granularity), textSelectionEnd3, node), node);
                    textSelectionStart2 = boundary;
                    textSelectionEnd3 = boundary;
                    textSelectionEnd2 = boundary;
                }
                int step = 0;
                boolean failed = false;
                // Stops early when findBoundary returns -1; steps already taken are kept. A -1 on
                // the first step fails the command.
                while (step < count) {
                    int next = AiLogger.findBoundary(granularity, textSelectionEnd3, node);
                    if (next == -1) {
                        failed = step == 0;
                        break;
                    }
                    step++;
                    textSelectionEnd3 = next;
                }
                // The new range spans both the bounds read after the collapse and the walked
                // position. From a cursor at 10 with boundaries at 15 and 20 and count 2, the walk
                // ends at 20 and the range is 10 to 20. A walk back to 5 gives 5 to 10.
                result = !failed && AiLogger.setSelection(Math.min(textSelectionStart2, textSelectionEnd3), Math.max(textSelectionEnd2, textSelectionEnd3), node) ? 1 : 0;
            }
        } else {
            result = 0;
        }
        if (result == 0) {
            service.getString(this.mFailResId, Integer.valueOf(count));
            return ActionResult.failure();
        }
        // Refreshing again picks up the selection just set, whose bounds are then replaced with an
        // empty string to delete the selected text.
        node.refresh();
        if (!AiLogger.replaceText(node.info.getTextSelectionStart(), node.info.getTextSelectionEnd(), node, "")) {
            service.getString(this.mFailResId, Integer.valueOf(count));
            return ActionResult.failure();
        }
        service.getString(this.mSuccessResId, Integer.valueOf(count));
        return ActionResult.success();
    }

    @Override
    public final int compareTo(Object obj) {
        return 0;
    }
}
