// Stand-in under the shaded name that EngineSession uses for Jackson's JsonNodeFactory (the
// speech SDK bundles Jackson under its own package names).
package node;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;

public class NodeFactory extends JsonNodeFactory {
    public static final NodeFactory instance = new NodeFactory();
}
