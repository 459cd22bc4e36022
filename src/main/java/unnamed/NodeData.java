/*
 * Holds a node's id and properties, fixed at construction, and a mutable child list that callers
 * fill after creating the node.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** One node of a view's semantics tree: its id, properties and children (TaskRunnable4 case 7). Not in the first commit. */
public final class NodeData {
    public final int id;
    public final NodeConfig config;
    public final List<NodeData> children = new ArrayList<>();

    public NodeData(int id, NodeConfig config) {
        this.id = id;
        this.config = config;
    }
}
