/*
 * A deferred task whose call tells the owner's applier to update node at index plus one with a
 * false flag, then returns null; owner.applier is read when call runs, not at construction.
 */
package unnamed;

public final class DeferredCall implements Producer {
    public final ApplierOwner owner;
    public final TreeNode node;
    public final int index;

    public DeferredCall(ApplierOwner owner, TreeNode node, int index) {
        this.owner = owner;
        this.node = node;
        this.index = index;
    }

    @Override
    public final Object call() {
        NodeApplier task = this.owner.applier;
        // For example, a stored index of 0 is sent as 1.
        int i = this.index + 1;
        task.update(this.node, i, false);
        return null;
    }
}
