/*
 * Adds no behaviour to ToggleCheckAction; its constructor just forwards its four arguments.
 */
package voice.action;

import nodeinfo.NodeWrapper;

public final class ToggleCommandAction extends ToggleCheckAction {
    public ToggleCommandAction(String str, int i, String str2, NodeWrapper nodeWrapper) {
        super(str, i, str2, nodeWrapper);
    }
}
