/*
 * Zero-argument lambda that captures a dispatch call and runs it later. On each invoke it reads
 * the position source's current index, tags the modifier with it, and passes the result to the
 * argument bundle's dispatch with the stored offset, coordinates and two flags.
 */
package unnamed;

public final class DispatchLambda extends kotlin.jvm.internal.Lambda implements ValueSupplier {
    public final ArgumentBundle target;
    public final LayoutModifierBase modifier;
    public final PositionSource source;
    public final long offset;
    public final CoordinatesInfo coordinates;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public DispatchLambda(ArgumentBundle argumentBundle, LayoutModifierBase layoutModifierBase, PositionSource positionSource, long offset, CoordinatesInfo coordinatesInfo, boolean firstFlag, boolean secondFlag) {
        super(0);
        this.target = argumentBundle;
        this.modifier = layoutModifierBase;
        this.source = positionSource;
        this.offset = offset;
        this.coordinates = coordinatesInfo;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override // unnamed.ValueSupplier
    public final Object invoke() {
        // Read at call time rather than at construction, so an index that changes in between is
        // used at its latest value.
        int index = this.source.getIndex();
        LayoutModifierBase indexed = ModifierUtils.withIndex(this.modifier, index);
        this.target.dispatch(indexed, this.source, this.offset, this.coordinates, this.firstFlag, this.secondFlag);
        // Returns the fixed nq5.a object, not anything produced by dispatch.
        return nq5.a;
    }
}
