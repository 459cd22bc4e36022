/*
 * Immutable holder: getRootNode returns exactly the node given to the constructor.
 */
package unnamed;

/** The semantics tree of a host view, from its root node (TaskRunnable4 case 7). Not in the first commit. */
public final class SemanticsTree {
    private final NodeData root;

    public SemanticsTree(NodeData root) {
        this.root = root;
    }

    public NodeData getRootNode() {
        return root;
    }
}
