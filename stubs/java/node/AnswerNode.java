// Stand-in under the shaded name that EngineSession uses for Jackson's ObjectNode (the speech SDK
// bundles Jackson under its own package names).
package node;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class AnswerNode extends ObjectNode {
    public AnswerNode(NodeFactory factory) {
        super(factory);
    }
}
