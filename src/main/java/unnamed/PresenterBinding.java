/*
 * Layout modifier node that stores the layout scope it was positioned with. While attached is
 * true, it reports that scope to the nearest ancestor BoundsObserverNode, or reports null once the
 * scope's node is detached. The ancestor is looked up afresh by BoundsObserverNode.KEY on every
 * report, and traverseKey exposes DEFAULT_KEY for lookups of this node.
 */
package unnamed;

public final class PresenterBinding extends LayoutModifierBase implements AncestorLookupNode, PositionAwareNode {
    public static final MultiTypeHandler DEFAULT_KEY = new MultiTypeHandler(25);
    public ArgumentBundle host;
    public boolean attached;

    public PresenterBinding() {
    }

    @Override
    public final void onPositioned(ArgumentBundle scope) {
        // The scope is stored before any check, so host always holds the latest one even when
        // nothing is reported.
        this.host = scope;
        if (this.attached) {
            if (scope.getNode().isAttached) {
                ArgumentBundle current = this.host;
                // Rechecks host, just set to scope, before reporting it.
                if (current != null && current.getNode().isAttached) {
                    BoundsObserverNode parent = this.getParentPresenter();
                    if (parent != null) {
                        parent.onBoundsChanged(this.host);
                    }
                }
            } else {
                BoundsObserverNode parent = this.getParentPresenter();
                if (parent != null) {
                    parent.onBoundsChanged(null);
                }
            }
        }

    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final Object traverseKey() {
        return DEFAULT_KEY;
    }

    public final BoundsObserverNode getParentPresenter() {
        // Only an attached node searches its ancestors. A missing ancestor, or one of another
        // type, gives null.
        if (this.isAttached) {
            AncestorLookupNode node = LauncherService.findNearestAncestor(this, BoundsObserverNode.KEY);
            if (node instanceof BoundsObserverNode) {
                return (BoundsObserverNode) node;
            }
        }

        return null;
    }
}
