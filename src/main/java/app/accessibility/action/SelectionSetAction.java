/*
 * A SelectionAction subtype with no added behavior whose constructor forwards every argument
 * unchanged.
 */
package app.accessibility.action;

import nodeinfo.NodeWrapper;

public final class SelectionSetAction extends SelectionAction {
    public SelectionSetAction(String name, int successResId, int failResId, int granularity, int count, NodeWrapper node) {
        super(name, successResId, failResId, granularity, count, node);
    }
}
