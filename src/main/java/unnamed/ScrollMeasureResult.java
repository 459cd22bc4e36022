/*
 * Holds the result of measuring a scrolling list of items and implements MeasureOutput by
 * delegating size, alignment values, placement rules and place to measureResult.
 * tryApplyScrollWithoutRemeasure adjusts this result in place for a small scroll: it moves each
 * visible item's offset and main-axis placeable offsets by delta, updates firstItemScrollOffset,
 * consumedScroll and canScrollForward, and optionally refreshes item animations. When it returns
 * false, nothing has been changed.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;

public final class ScrollMeasureResult implements MeasureOutput {
    public final MeasuredItem firstItem;
    /**
     * Mutable, along with canScrollForward and consumedScroll, because
     * tryApplyScrollWithoutRemeasure updates them in place.
     */
    public int firstItemScrollOffset;
    public boolean canScrollForward;
    public float consumedScroll;
    public final float scrollBackAmount;
    public final boolean remeasureNeeded;
    public final LaunchScope scope;
    public final ScaleInfo scaleInfo;
    public final long childConstraints;
    public final List visibleItems;
    public final int viewportStartOffset;
    public final int viewportEndOffset;
    public final int itemCount;
    public final AxisOrientation orientation;
    public final int afterContentPadding;
    public final int itemSpacing;
    /**
     * The wrapped result that supplies every MeasureOutput value this class reports.
     */
    public final MeasureOutput measureResult;

    public ScrollMeasureResult(MeasuredItem firstItem, int firstItemScrollOffset, boolean canScrollForward,
            float consumedScroll, MeasureOutput measureResult, float scrollBackAmount, boolean remeasureNeeded,
            LaunchScope scope, ScaleInfo scaleInfo, long childConstraints, List visibleItems, int viewportStartOffset,
            int viewportEndOffset, int itemCount, AxisOrientation orientation, int afterContentPadding,
            int itemSpacing) {
        this.firstItem = firstItem;
        this.firstItemScrollOffset = firstItemScrollOffset;
        this.canScrollForward = canScrollForward;
        this.consumedScroll = consumedScroll;
        this.scrollBackAmount = scrollBackAmount;
        this.remeasureNeeded = remeasureNeeded;
        this.scope = scope;
        this.scaleInfo = scaleInfo;
        this.childConstraints = childConstraints;
        this.visibleItems = visibleItems;
        this.viewportStartOffset = viewportStartOffset;
        this.viewportEndOffset = viewportEndOffset;
        this.itemCount = itemCount;
        this.orientation = orientation;
        this.afterContentPadding = afterContentPadding;
        this.itemSpacing = itemSpacing;
        this.measureResult = measureResult;
    }

    @Override
    public final Map getAlignmentValues() {
        return measureResult.getAlignmentValues();
    }

    @Override
    public final void place() {
        measureResult.place();
    }

    @Override
    public final PlacementRules getPlacementRules() {
        return measureResult.getPlacementRules();
    }

    // Shifts the visible items by delta when they all stay inside the viewport, so no new measure pass is needed.
    public final boolean tryApplyScrollWithoutRemeasure(int delta, boolean updateAnimations) {
        // A result flagged for remeasure, an empty visible list or a missing first item rules out
        // the shortcut.
        if (!remeasureNeeded) {
            List items = this.visibleItems;
            if (!items.isEmpty()) {
                MeasuredItem first = firstItem;
                if (first != null) {
                    int firstSize = first.sizeWithSpacing;
                    // A positive delta lowers the first item's scroll offset, and the new offset
                    // must stay within that item: offset 10 with size 50 allows delta 4 (giving 6)
                    // but not 12 (giving -2).
                    int newScrollOffset = firstItemScrollOffset - delta;
                    if (newScrollOffset >= 0 && newScrollOffset < firstSize) {
                        MeasuredItem firstVisible = (MeasuredItem) CollectionsKt.first(items);
                        MeasuredItem lastVisible = (MeasuredItem) CollectionUtils.last(items);
                        int firstOffset = firstVisible.offset;
                        int endOffset = this.viewportEndOffset;
                        int startOffset = this.viewportStartOffset;
                        // Forward case: with start 0, first offset -20, end 1000 and last offset
                        // 900, min(20, 100) = 20, so delta 15 fits but 25 does not. Backward case:
                        // a first item reaching 40 past the start and a last item 50 past the end
                        // give min 40, so delta -30 fits but -45 does not.
                        boolean fits = delta < 0
                                ? Math.min(firstOffset + firstVisible.sizeWithSpacing - startOffset,
                                        lastVisible.offset + lastVisible.sizeWithSpacing - endOffset) > -delta
                                : Math.min(startOffset - firstOffset, endOffset - lastVisible.offset) > delta;
                        if (fits) {
                            firstItemScrollOffset -= delta;
                            int size = items.size();
                            for (int index = 0; index < size; index++) {
                                MeasuredItem item = (MeasuredItem) items.get(index);
                                int[] offsets = item.placeableOffsets;
                                // Item offsets move by +delta while the scroll offset moved by
                                // -delta.
                                item.offset += delta;
                                int length = offsets.length;
                                for (int offsetIndex = 0; offsetIndex < length; offsetIndex++) {
                                    // x, y pairs: only the main-axis entry (y vertical, x horizontal) is shifted
                                    if (offsetIndex % 2 == (orientation == AxisOrientation.Vertical ? 1 : 0)) {
                                        offsets[offsetIndex] += delta;
                                    }
                                }
                                // When requested, each placeable index gets refreshAnimation with
                                // the item's key.
                                if (updateAnimations) {
                                    int placeableCount = item.placeables.size();
                                    for (int placeableIndex = 0; placeableIndex < placeableCount; placeableIndex++) {
                                        item.animator.refreshAnimation(placeableIndex, item.key);
                                    }
                                }
                            }
                            // The whole delta counts as consumed.
                            consumedScroll = delta;
                            // A positive shift pushes the last item further past the viewport end,
                            // so forward scrolling is enabled; this method never clears the flag.
                            if (!this.canScrollForward && delta > 0) {
                                this.canScrollForward = true;
                            }
                            return true;
                        }
                    }
                }
            }
        }
        // Returning false leaves every field and item untouched.
        return false;
    }

    @Override
    public final int getHeight() {
        return measureResult.getHeight();
    }

    @Override
    public final int getWidth() {
        return measureResult.getWidth();
    }
}
