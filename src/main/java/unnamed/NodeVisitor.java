/*
 * Abstract callback whose visit method receives one TreeNode per call.
 */
package unnamed;

public abstract class NodeVisitor {
    public abstract void visit(TreeNode node);
}
