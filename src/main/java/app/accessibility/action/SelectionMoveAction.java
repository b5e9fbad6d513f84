/*
 * A SelectionAction subtype with no added behavior whose constructor forwards every argument
 * unchanged.
 */
package app.accessibility.action;

import nodeinfo.NodeWrapper;

public final class SelectionMoveAction extends SelectionAction {
    public SelectionMoveAction(String name, int successResId, int failResId, int granularity, int count, NodeWrapper node) {
        super(name, successResId, failResId, granularity, count, node);
    }
}
