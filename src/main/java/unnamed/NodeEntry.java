/*
 * Wraps one NodeData, fixed at construction, with no other state.
 */
package unnamed;

/** A semantics node as the current tree holds it (TaskRunnable4 case 7). Not in the first commit. */
public final class NodeEntry {
    public final NodeData node;

    public NodeEntry(NodeData node) {
        this.node = node;
    }
}
