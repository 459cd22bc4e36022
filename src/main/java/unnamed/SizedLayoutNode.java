/*
 * Measures a single child and, when minimum-size enforcement is on, reports a layout at least a
 * minimum size in both width and height. The minimum comes from a composition local. The child
 * keeps its own measured size, and SizedPlacement gets both the reported size and the child
 * placeable. Intrinsic size queries go to a shared helper unchanged.
 */
package unnamed;

public final class SizedLayoutNode extends LayoutModifierBase implements LocalValueConsumer, MeasuringNode {

    @Override
    public final MeasureOutcome measure(OptionsProvider measureScope, MeasurableChild measurable, long constraints) {


        float size = ((DpValue) ArrayChecks.read(this, SizeLocals.MINIMUM_SIZE)).value;
        // A negative size is clamped to 0; NaN passes through and is handled below.
        float sizePx = size < 0.0f ? 0.0f : size;

        final SizeAwareLayout placeable = measurable.measure(constraints);
        // Enforced only when the flag is set and the size is a real number above 0. If toPx gives
        // 96, a 40x100 child reports 96x100, while a 120x130 child keeps its own size.
        boolean enforceMinimum = this.minimumSizeEnforced && !Float.isNaN(sizePx) && Float.compare(sizePx, 0.0f) > 0;
        final int minimumSizePx = Float.isNaN(sizePx) ? 0 : measureScope.toPx(sizePx);
        final int layoutWidth = enforceMinimum ? Math.max(placeable.alignedX, minimumSizePx) : placeable.alignedX;
        final int layoutHeight = enforceMinimum ? Math.max(placeable.alignedY, minimumSizePx) : placeable.alignedY;

        final SizedPlacement action2 = new SizedPlacement(layoutWidth, layoutHeight, placeable);

        return measureScope.buildEntry(layoutWidth, layoutHeight, EmptyMaps.EMPTY, action2);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicsScope scope, MeasurableChild measurable, int n) {
        return IntrinsicsHelper.maxIntrinsicHeight(this, scope, measurable, n);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicsScope scope, MeasurableChild measurable, int n) {
        return IntrinsicsHelper.maxIntrinsicWidth(this, scope, measurable, n);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicsScope scope, MeasurableChild measurable, int n) {
        return IntrinsicsHelper.minIntrinsicHeight(this, scope, measurable, n);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicsScope scope, MeasurableChild measurable, int n) {
        return IntrinsicsHelper.minIntrinsicWidth(this, scope, measurable, n);
    }

}
