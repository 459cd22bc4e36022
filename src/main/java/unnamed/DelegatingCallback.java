/*
 * A callback scope that wraps a parent scope, or the global scope when the parent is null, and
 * sends id, range, depth, frozen state, changes, root and release calls to it. Its own start and
 * end callbacks are merged with the parent's at construction and again with each child or derived
 * scope it creates. With passBounds set, those children are built directly on the delegate.
 * Otherwise the delegate builds them without a start callback and the merged start is applied by a
 * wrapper. Calls tied to its own bookkeeping (attach, child counts, index recording, setting a
 * range) never return normally.
 */
package unnamed;

public final class DelegatingCallback extends CallbackScope {
    public final boolean cancelsParent;
    public Callback endBound;
    public final boolean passBounds;
    public final CallbackScope parent;
    public Callback startBound;
    /**
     * Captured once, when the scope is constructed.
     */
    public final long createdNanos = Checks.nowNanos();

    public DelegatingCallback(CallbackScope parent, Callback startCallback, Callback endCallback, boolean passBounds, boolean cancelsParent) {
        // The base constructor gets an id of 0, an empty range and the merged callbacks. The
        // bounds fields below then start from the superclass's initialStart and initialEnd.
        super(0, IdRange.EMPTY, startOf(parent, startCallback, passBounds), endOf(parent, endCallback));
        this.parent = parent;
        this.passBounds = passBounds;
        this.cancelsParent = cancelsParent;
        this.startBound = initialStart;
        this.endBound = initialEnd;
    }

    // Falls back to the global scope's end callback when there is no parent or it has none
    private static Callback endOf(CallbackScope parent, Callback callback) {
        Callback parentEnd;
        if (parent == null || (parentEnd = parent.getEndCallback()) == null) {
            parentEnd = ((GlobalRootScope) ScopeSupport.global.get()).initialEnd;
        }
        return ScopeSupport.mergeEnd(callback, parentEnd);
    }

    // Falls back to the global scope's start callback when there is no parent or it has none
    private static Callback startOf(CallbackScope parent, Callback callback, boolean passBounds) {
        Callback parentStart;
        // This uses the parent's nested start callback rather than getStartCallback. For a
        // DelegatingCallback parent both return startBound.
        if (parent == null || (parentStart = parent.getNestedStartCallback()) == null) {
            parentStart = ((GlobalRootScope) ScopeSupport.global.get()).initialStart;
        }
        return ScopeSupport.mergeStart(callback, parentStart, passBounds);
    }

    @Override
    public final void attach(RootScope root) {
        DrawableUtils.unsupported();
        throw null;
    }

    @Override
    public final CallbackScope createChild(Callback startCallback, Callback endCallback) {
        // The caller's callbacks are merged on top of this scope's current bounds, so each nesting
        // level layers its callbacks over the outer ones.
        Callback mergedStart = ScopeSupport.mergeStart(startCallback, this.startBound, true);
        Callback mergedEnd = ScopeSupport.mergeEnd(endCallback, this.endBound);
        if (this.passBounds) {
            return delegate().createChild(mergedStart, mergedEnd);
        }
        // The delegate gets only the merged end. The new wrapper carries the merged start and has
        // cancelsParent set, so closing it also closes the child the delegate created. Its
        // constructor merges mergedEnd again with that child's end callback.
        return new DelegatingCallback(delegate().createChild((Callback) null, mergedEnd), mergedStart, mergedEnd, false, true);
    }

    public final CallbackScope delegate() {
        CallbackScope scope = this.parent;
        // Every delegated call resolves here, so a scope built with a null parent routes
        // everything to the global scope.
        return scope != null ? scope : (CallbackScope) ScopeSupport.global.get();
    }

    @Override
    public final void close() {
        // The closed flag is set first. The parent is closed only for wrappers built with
        // cancelsParent, for example those from createChild when passBounds is false.
        this.closed = true;
        if (this.cancelsParent) {
            CallbackScope scope = this.parent;
            if (scope != null) {
                scope.close();
            }
        }
    }

    @Override
    public final int getId() {
        return delegate().getId();
    }

    @Override
    public final IdRange getRange() {
        return delegate().getRange();
    }

    @Override
    public final Callback getStartCallback() {
        return this.startBound;
    }

    @Override
    public final boolean isFrozen() {
        return delegate().isFrozen();
    }

    @Override
    public final int getDepth() {
        return delegate().getDepth();
    }

    @Override
    public final Callback getEndCallback() {
        return this.endBound;
    }

    @Override
    public final void onChildCreated() {
        DrawableUtils.unsupported();
        throw null;
    }

    @Override
    public final void onChildClosed() {
        DrawableUtils.unsupported();
        throw null;
    }

    @Override
    public final void release() {
        delegate().release();
    }

    @Override
    public final void recordChange(StateEntry entry) {
        delegate().recordChange(entry);
    }

    @Override
    public final void recordIndex(int i) {
        DrawableUtils.unsupported();
        throw null;
    }

    @Override
    public final void setRange(IdRange range) {
        DrawableUtils.unsupported();
        throw null;
    }

    @Override
    public final void releaseIndex(int i) {
        delegate().releaseIndex(i);
    }

    @Override
    public final DerivedScope createDerived(Callback callback) {
        Callback mergedStart = ScopeSupport.mergeStart(callback, this.startBound, true);
        if (this.passBounds) {
            return delegate().createDerived(mergedStart);
        }
        // This mirrors createChild: the delegate creates the derived scope without a start
        // callback, and wrapDerived applies the merged start to it.
        return ScopeSupport.wrapDerived(delegate().createDerived((Callback) null), mergedStart, true);
    }

    @Override
    public final ChangeSet getChanges() {
        return delegate().getChanges();
    }

    @Override
    public final RootScope getRoot() {
        return delegate().getRoot();
    }

    @Override
    public final Callback getNestedStartCallback() {
        return this.startBound;
    }
}
