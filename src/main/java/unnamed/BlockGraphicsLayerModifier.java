/*
 * A layout node that measures its one child with the incoming constraints and hands placement to a
 * PlacementLambda built from the child's placeable and this node. Intrinsic size queries go to the
 * NodeIntrinsics defaults.
 */
package unnamed;

public final class BlockGraphicsLayerModifier extends LayoutModifierBase implements LayoutModifierNode {
    public Block block;

    @Override 
    public final String toString() {
        return "BlockGraphicsLayerModifier(block=" + block + ")";
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        // Returning false opts this node out of automatic invalidation.
        return false;
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Measurable intrinsicMeasurable, int i) {
        return NodeIntrinsics.minHeight(this, intrinsicMeasureScope, intrinsicMeasurable, i);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Measurable intrinsicMeasurable, int i) {
        return NodeIntrinsics.minWidth(this, intrinsicMeasureScope, intrinsicMeasurable, i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Measurable intrinsicMeasurable, int i) {
        return NodeIntrinsics.maxWidth(this, intrinsicMeasureScope, intrinsicMeasurable, i);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Measurable intrinsicMeasurable, int i) {
        return NodeIntrinsics.maxHeight(this, intrinsicMeasureScope, intrinsicMeasurable, i);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long j) {
        final SizeAwareLayout placeable = measurable.measure(j);
        final PlacementLambda coordinator = new PlacementLambda(3, placeable, this);
        // The result is sized from the placeable's alignedX and alignedY, so this node takes
        // exactly the child's measured size.
        return measureScope.buildEntry(placeable.alignedX, placeable.alignedY, EmptyMap.INSTANCE, coordinator);
    }
}
