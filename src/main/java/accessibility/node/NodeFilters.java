package accessibility.node;

import nodeinfo.NodeWrapper;

public final class NodeFilters {

    /**
     * Checks the node against the action flags 1024 and 2048.
     */
    public static boolean isNavigable(NodeWrapper node) {
        // Both flags are passed as given; whether any or all must be present is decided by
        // hasActionFlags.
        return SpeakableNodes.hasActionFlags(node, 1024, 2048);
    }

}
