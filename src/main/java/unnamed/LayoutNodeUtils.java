/*
 * Holds a shared ScopeHandle created once at class load and a lookup that returns a layout node's
 * owner, failing when no owner is attached.
 */
package unnamed;

public abstract class LayoutNodeUtils {
    public static final ScopeHandle sharedScope = Checks.newScopeHandle();

    public static final NodeOwner requireOwner(LayoutTreeNode node) {
        NodeOwner owner = node.owner;
        if (owner == null) {
            SemanticsErrors.throwIllegalState("LayoutNode should be attached to an owner");
            // throw null tells the compiler that this branch never reaches the return.
            throw null;
        }
        return owner;
    }

}
