/*
 * Holds two unrelated two-argument lambdas, picked by classId. Kind 0 renders content through
 * ContentRenderer with its stored state, model and content function. Kind 1 sizes a vertical
 * grid's columns. It subtracts horizontal padding and the gaps between columns from the width
 * constraint, then splits the rest evenly. The arrangement then computes each column's start
 * position.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.Composer;

public final class LazyGridMeasureFunction extends kotlin.jvm.internal.Lambda implements Function2 {
    public final int classId;
    public final Object padding;
    public final Object columns;
    public final Object arrangement;

    public LazyGridMeasureFunction(ContentState state, ContentModel model, Function2 content, int i) {
        super(2);
        this.classId = 0;
        this.padding = state;
        this.columns = model;
        this.arrangement = content;
    }

    public LazyGridMeasureFunction(GridPadding gridPadding, PositiveCount positiveCount, ByteSlicer byteSlicer) {
        super(2);
        this.classId = 1;
        this.padding = gridPadding;
        this.columns = positiveCount;
        this.arrangement = byteSlicer;
    }

    @Override
    public final Object invoke(Object receiver, Object value) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) receiver;
                ((Number) value).intValue();
                ContentRenderer.render((ContentState) this.padding, (ContentModel) this.columns, (Function2) this.arrangement, composer, ComposeFlags.updateFlags(1));
                return Unit.INSTANCE;
            default:
                LayoutContext Layout = (LayoutContext) receiver;
                long j = ((PackedConstraints) value).value;
                // An unbounded width cannot be split into columns, so it is rejected before any
                // arithmetic.
                if (PackedConstraints.maxWidth(j) == Integer.MAX_VALUE) {
                    ColorSpaces.throwIllegalArgumentMessage("LazyVerticalGrid's width should be bound by parent.");
                    return null;
                }
                GridPadding gridPadding = (GridPadding) this.padding;
                // Padding is always read for left-to-right direction here, whatever the actual
                // layout direction.
                float b = gridPadding.startPadding(LayoutDirection.Ltr) + gridPadding.endPadding(LayoutDirection.Ltr);
                PositiveCount positiveCount = (PositiveCount) this.columns;
                int h = PackedConstraints.maxWidth(j) - Layout.toPixels(b);
                ByteSlicer byteSlicer = (ByteSlicer) this.arrangement;
                int spacing = Layout.toPixels(byteSlicer.getSpacing());
                int i = positiveCount.count;
                // Example: with 1000 px max width and padding that converts to 40 px, h is 960.
                // Three columns with 10 px spacing leave 940, and 940 / 3 is 313 remainder 1, so
                // the widths are 314, 313 and 313.
                int i2 = h - ((i - 1) * spacing);
                int i3 = i2 / i;
                int i4 = i2 % i;
                ArrayList arrayList = new ArrayList(i);
                // the remainder is spread over the first columns, one pixel each
                for (int i5 = 0; i5 < i; i5++) {
                    arrayList.add(Integer.valueOf((i5 < i4 ? 1 : 0) + i3));
                }
                int[] sizes = CollectionsKt.toIntArray(arrayList);
                int[] positions = new int[sizes.length];
                byteSlicer.arrange(Layout, h, sizes, LayoutDirection.Ltr, positions);
                // The result bundles the column widths with their positions, which arrange filled
                // in above.
                return new TaggedHolder(26, sizes, positions);
        }
    }
}
