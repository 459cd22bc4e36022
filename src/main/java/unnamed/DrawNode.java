/*
 * Draws through a draw result cached in a shared DrawScopeHolder, and the constructor links the
 * holder back to this node. The first draw after any invalidation rebuilds the result by running a
 * DrawCallback through FontFileReader.observeReads. Later draws reuse the cached result until
 * invalidateDraw clears the flag and the result and requests a redraw; detach and reset both
 * invalidate.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DrawNode extends LayoutModifierBase implements ReadObserverNode, DrawCacheParams, DrawingNode {
    public boolean drawn;
    public Function1 drawBlock;
    public final DrawScopeHolder holder;

    public DrawNode(DrawScopeHolder holder, Function1 drawBlock) {
        this.holder = holder;
        this.drawBlock = drawBlock;
        holder.node = this;
    }

    @Override
    public void onDetach() {
        invalidateDraw();
    }

    @Override
    public void onReset() {
        invalidateDraw();
    }

    @Override
    public void onMeasure() {
    }

    @Override
    public LayoutContext getDensity() {
        return NodeUtils.requireLayoutNode(this).density;
    }

    @Override
    public long getMeasuredSize() {
        return SizeUtils.toSize(NodeUtils.requireCoordinator(this, 128).size);
    }

    @Override
    public void draw(DrawingScope scope) {
        DrawScopeHolder scopeHolder = this.holder;
        // Rebuild the cached draw result once after each invalidation
        if (!this.drawn) {
            scopeHolder.drawResult = null;
            FontFileReader.observeReads(this, new DrawCallback(0, this, scopeHolder));
            // The callback must set drawResult. If it is still null, drawing fails with an
            // illegal-state error.
            if (scopeHolder.drawResult == null) {
                SemanticsErrors.illegalState("DrawResult not defined, did you forget to call onDraw?");
                throw null;
            }
            // drawn is set only after a result exists, so a failed build is retried on the next
            // draw.
            this.drawn = true;
        }
        WallpaperDelegate wallpaperDelegate = scopeHolder.drawResult;
        ((Function1) wallpaperDelegate.delegate).invoke(scope);
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return NodeUtils.requireLayoutNode(this).layoutDirection;
    }

    public final void invalidateDraw() {
        this.drawn = false;
        DrawScopeHolder scopeHolder = this.holder;
        scopeHolder.drawResult = null;
        SemanticsErrors.requestRedraw(this);
    }
}
