/*
 * A measure policy that stacks its children: each child is measured with the incoming constraints,
 * and the layout takes the largest child width and largest child height, clamped into the
 * constraints. With no children it takes the minimum size the constraints allow. Placement is
 * handed to the Box placement objects.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MaxSizeMeasurePolicy
extends RequiredIntrinsicsPolicy {
    /**
     * A shared instance whose message is passed to RequiredIntrinsicsPolicy.
     */
    public static final MaxSizeMeasurePolicy UNDEFINED_INSTANCE;

    static {
        UNDEFINED_INSTANCE = new MaxSizeMeasurePolicy("Undefined intrinsics block and it is required");
    }

    public final MeasureOutcome measure(MeasureContext scope, List list, long constraints) {
        boolean empty = list.isEmpty();
        EmptyLineMap lines = EmptyLineMap.INSTANCE;
        if (empty) {
            // No children: the layout is as small as the constraints allow, for example a minimum
            // of 0x0 gives 0x0.
            return scope.layout(ConstraintValues.minWidth(constraints), ConstraintValues.minHeight(constraints), lines, TypeConverter.CONVERTER_21);
        }
        if (list.size() == 1) {
            // The single-child path skips the list allocation and sizes the layout to that child's
            // measured size, clamped.
            PlacedItem placeable = ((MeasurableItem) list.get(0)).measureItem(constraints);
            int width = SearchSettings.constrainWidth(placeable.width, constraints);
            int height = SearchSettings.constrainHeight(placeable.height, constraints);
            return scope.layout(width, height, lines, new BoxSinglePlacement(placeable, 0));
        }
        ArrayList placeables = new ArrayList<>(list.size());
        int count = list.size();
        for (int index = 0; index < count; index++) {
            placeables.add(((MeasurableItem) list.get(index)).measureItem(constraints));
        }
        // All children are measured before any size is worked out, so the two max values only see
        // finished measurements.
        count = placeables.size();
        int maxWidth = 0;
        int maxHeight = 0;
        for (int index = 0; index < count; index++) {
            PlacedItem placeable = (PlacedItem) placeables.get(index);
            // Example: children of 40x10 and 20x30 give 40x30, which is then clamped to the
            // constraint range.
            maxWidth = Math.max(placeable.width, maxWidth);
            maxHeight = Math.max(placeable.height, maxHeight);
        }
        return scope.layout(SearchSettings.constrainWidth(maxWidth, constraints), SearchSettings.constrainHeight(maxHeight, constraints), lines, new BoxMultiPlacement(0, placeables));
    }

    public MaxSizeMeasurePolicy(String message) {
        super(message);
    }
}
