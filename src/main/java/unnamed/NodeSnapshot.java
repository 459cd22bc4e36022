/*
 * Keeps the node's config and the ids of only those children still present in the given
 * current-node map, in child order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A semantics node as it was at the last report: its properties and the ids of its children that the
 * tree held then (TaskRunnable4 case 7). Not in the first commit.
 */
public final class NodeSnapshot {
    public final NodeConfig config;
    public final List<Integer> childIds = new ArrayList<>();

    public NodeSnapshot(NodeData node, IntKeyMap currentNodes) {
        // The config is shared, not copied, so later sets on it show up in the snapshot too.
        this.config = node.config;
        for (NodeData child : node.children) {
            if (currentNodes.get(child.id) != null) {
                childIds.add(child.id);
            }
        }
    }
}
