/*
 * Holds the lookahead-pass measurement and position for one LayoutCoordinator and stands in for it
 * in a parallel chain of placeables. Density, font scale, direction, parent data and the layout
 * node come from the owner. The previous and next nodes are the lookahead delegates of the owner's
 * wrapped and wrappedBy coordinators. applyMeasureResult must store a result before placement,
 * because placeAt and moveTo fetch it through getMeasureResultOrThrow, which reports through
 * ErrorLogger.fail when none is set. moveTo updates the position, notifies the owner's pass state
 * and records a PlacementRecord unless placingForAlignment is set.
 */
package unnamed;

import java.util.LinkedHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class LookaheadDelegate extends PlaceableBase implements MeasureContext {
    public final LayoutCoordinator lookaheadOwner;
    /**
     * Packed offset, starting at 0, compared and summed through OffsetPacker.
     */
    public long position;
    public final DelegateScope scope;
    public final LinkedHashMap scopeCache;
    public MeasureOutcome measureResult;
    /**
     * Copy of the last applied alignment lines; it is null until lines first change and then
     * reused.
     */
    public LinkedHashMap alignmentLines;
    public LookaheadDelegate(LayoutCoordinator lookaheadOwner) {
        this.lookaheadOwner = lookaheadOwner;
        this.position = 0;
        this.scope = new DelegateScope(this);
        this.scopeCache = new LinkedHashMap();
    }

    @Override
    public final LayoutScope getScope() {
        return this.scope;
    }
    @Override
    public final float getFontScale() {
        return this.lookaheadOwner.getFontScale();
    }
    @Override
    public final float getDensity() {
        return this.lookaheadOwner.getDensity();
    }
    @Override
    public final LayoutTreeNode getLayoutNode() {
        return this.lookaheadOwner.layoutNode;
    }
    @Override
    public final PlaceableBase getPrevNode() {
        LayoutCoordinator wrapped = this.lookaheadOwner.wrapped;
        if (wrapped == null) {
            return null;
        }
        return wrapped.getLookaheadDelegate();
    }
    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.lookaheadOwner.layoutNode.layoutDirection;
    }
    @Override
    public final PlaceableBase getNextNode() {
        LayoutCoordinator wrappedBy = this.lookaheadOwner.wrappedBy;
        if (wrappedBy == null) {
            return null;
        }
        return wrappedBy.getLookaheadDelegate();
    }
    @Override
    public final boolean isLookingAhead() {
        return true;
    }
    @Override
    public final boolean isMeasured() {
        return this.measureResult != null;
    }
    @Override
    public final MeasureOutcome getMeasureResultOrThrow() {
        MeasureOutcome result = this.measureResult;
        if (result == null) {
            ErrorLogger.fail("LookaheadDelegate has not been measured yet when measureResult is requested.");
            return null;
        }
        return result;
    }
    @Override
    public final Object getParentData() {
        return this.lookaheadOwner.getParentData();
    }
    @Override
    public final long getPosition() {
        return this.position;
    }
    @Override
    public final void placeAt(long j, float f, Function1 function1) {
        moveTo(j);
        // With shallowPlacing set, only the position is updated and children are not placed.
        if (shallowPlacing) {
            return;
        }
        placeChildren();
    }
    @Override
    public final void placeSelf() {
        placeAt(this.position, 0.0f, (Function1) null);
    }
    public void placeChildren() {
        getMeasureResultOrThrow().placeChildren();
    }
    public final void moveTo(long j) {
        // The pass state and owner are notified only when the position actually changes, but a
        // placement record is still added on every call unless placingForAlignment is set.
        if (!OffsetPacker.equal(this.position, j)) {
            this.position = j;
            LayoutCoordinator owner = this.lookaheadOwner;
            LayoutTreeNode node = owner.layoutNode;
            LookaheadPassState passState = node.layoutState.lookaheadPassState;
            if (passState != null) {
                passState.onPositionChanged();
            }
            PlaceableBase.notifyPositionChanged(owner);
        }
        if (placingForAlignment) {
            return;
        }
        recordPlacement(new PlacementRecord(getMeasureResultOrThrow(), this));
    }
    /**
     * Sums positions from this delegate up the wrappedBy chain, stopping before the given
     * delegate, which must lie on that chain. With z set, delegates placed under a motion frame
     * are skipped. Positions (2,0) and (3,1) below the target give (5,1).
     */
    public final long getOffsetFrom(LookaheadDelegate lookaheadDelegate, boolean z) {
        long j = 0;
        for (LookaheadDelegate current = this; !current.equals(lookaheadDelegate); current = current.lookaheadOwner.wrappedBy.getLookaheadDelegate()) {
            if (!current.placedUnderMotionFrame || !z) {
                j = OffsetPacker.add(j, current.position);
            }
        }
        return j;
    }

    /**
     * Stores result and its packed size, with size 0 for null. Alignment lines are copied, and the
     * pass state told, only when a different non-null result brings different lines.
     */
    public static final void applyMeasureResult(LookaheadDelegate lookaheadDelegate, MeasureOutcome result) {
        LinkedHashMap linkedHashMap;
        Unit unit;
        if (result != null) {
            lookaheadDelegate.setMeasuredSize(SizePacker.pack(result.getWidth(), result.getHeight()));
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            lookaheadDelegate.setMeasuredSize(0L);
        }
        // A repeated or null result is stored without touching the alignment lines.
        if (Intrinsics.areEqual(lookaheadDelegate.measureResult, result) || result == null) {
            lookaheadDelegate.measureResult = result;
            return;
        }
        // Lines that are empty on both sides, or equal maps, need no notification.
        if (((lookaheadDelegate.alignmentLines == null || lookaheadDelegate.alignmentLines.isEmpty()) && result.getAlignmentLines().isEmpty()) || Intrinsics.areEqual(result.getAlignmentLines(), lookaheadDelegate.alignmentLines)) {
            lookaheadDelegate.measureResult = result;
            return;
        }
        LookaheadPassState passState = lookaheadDelegate.lookaheadOwner.layoutNode.layoutState.lookaheadPassState;
        passState.alignmentLines.onAlignmentsChanged();
        LinkedHashMap linkedHashMap2 = lookaheadDelegate.alignmentLines;
        if (linkedHashMap2 == null) {
            LinkedHashMap linkedHashMap3 = new LinkedHashMap();
            lookaheadDelegate.alignmentLines = linkedHashMap3;
            linkedHashMap = linkedHashMap3;
        } else {
            linkedHashMap = linkedHashMap2;
        }
        // The existing map is cleared and refilled, so it always mirrors the latest result's
        // lines.
        linkedHashMap.clear();
        linkedHashMap.putAll(result.getAlignmentLines());
        lookaheadDelegate.measureResult = result;
    }
}
