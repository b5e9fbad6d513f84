/*
 * Base predicate over wrapped accessibility nodes; subclasses decide acceptance.
 */
package accessibility.node;

import nodeinfo.NodeWrapper;

public abstract class NodeMatcher<T> {
   public abstract boolean accept(NodeWrapper node);
}
