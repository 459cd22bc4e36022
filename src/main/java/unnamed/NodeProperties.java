/*
 * Holds shared property keys; TEXT is the key under which a NodeConfig stores a node's text.
 */
package unnamed;

/** The semantics properties that content capture reads (TaskRunnable4 case 7). Not in the first commit. */
public final class NodeProperties {
    /** A node's text: a list of AnnotatedText. */
    public static final PropertyKey TEXT = new PropertyKey("Text");

    private NodeProperties() {
    }
}
