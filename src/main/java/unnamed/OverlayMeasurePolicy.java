/*
 * A stateless overlay measure policy: every child is measured with the same constraints, and the
 * layout is as large as the widest and the tallest child, with no clamping. With no children the
 * size is 0x0. Intrinsic sizes are passed to Interpolator2 helpers, which receive this policy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class OverlayMeasurePolicy
implements LayoutPolicy {
    /**
     * The policy holds no state, so one shared instance does for every layout.
     */
    public static final OverlayMeasurePolicy INSTANCE = new OverlayMeasurePolicy();

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, List list, int size) {
        // Interpolator2 works out intrinsic sizes using this policy; the other intrinsic methods
        // below delegate the same way.
        return Interpolator2.maxIntrinsicHeightOf(this, scope, list, size);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, List list, int size) {
        return Interpolator2.maxIntrinsicWidthOf(this, scope, list, size);
    }

    @Override
    public final MeasureOutcome measure(MeasureContext scope, List list, long constraints) {
        int size = list.size();
        EmptyLineMap lines = EmptyLineMap.INSTANCE;
        if (size == 0) {
            // Unlike MaxSizeMeasurePolicy, an empty list gives 0x0 rather than the minimum
            // constraints, and nothing is placed.
            return scope.layout(0, 0, lines, PlacementLambdas.NO_OP);
        }
        if (size == 1) {
            PlacedItem placeable = ((MeasurableItem) list.get(0)).measureItem(constraints);
            // The child's measured size becomes the layout size as it is, without clamping to the
            // constraints.
            return scope.layout(placeable.width, placeable.height, lines, new OverlaySinglePlacement(placeable, 0));
        }
        ArrayList placeables = new ArrayList<>(list.size());
        int count = list.size();
        for (int index = 0; index < count; index++) {
            // Every child gets the same constraints; children are measured in list order before
            // any size is computed.
            placeables.add(((MeasurableItem) list.get(index)).measureItem(constraints));
        }
        int width = 0;
        int height = 0;
        int placedCount = placeables.size();
        for (int index = 0; index < placedCount; index++) {
            PlacedItem placeable = (PlacedItem) placeables.get(index);
            // Example: children of 50x20 and 30x40 give a 50x40 layout.
            width = Math.max(width, placeable.width);
            height = Math.max(height, placeable.height);
        }
        return scope.layout(width, height, lines, new Block(3, placeables));
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, List list, int size) {
        return Interpolator2.minIntrinsicHeightOf(this, scope, list, size);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, List list, int size) {
        return Interpolator2.minIntrinsicWidthOf(this, scope, list, size);
    }
}
