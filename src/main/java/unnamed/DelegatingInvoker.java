/*
 * Packs three zero-argument callbacks into one Kotlin lambda chosen by mode, and the three
 * captured objects mean different things in each mode. Mode 0 computes a child's rectangle shifted
 * by the scroll offset, and mode 1 settles pending bring-into-view requests and stores the next
 * scroll delta. Any other mode builds an item provider from the current provider and the
 * previously recorded key.
 */
package unnamed;

import kotlin.Unit;

public final class DelegatingInvoker extends kotlin.jvm.internal.Lambda implements ValueSupplier {
    public final Object target;
    public final Object scope;
    public final Object callback;
    public final int mode;

    public DelegatingInvoker(Object target, Object scope, Object callback, int mode) {
        super(0);
        this.mode = mode;
        this.target = target;
        this.scope = scope;
        this.callback = callback;
    }

    @Override // unnamed.ValueSupplier
    public final Object invoke() {
        int mode = this.mode;
        Object relocationScope = this.scope;
        Object target = this.target;
        Object callback = this.callback;
        // Each branch casts target, scope and callback to the types its mode expects, so a wrong
        // pairing fails with ClassCastException.
        switch (mode) {
            case 0:
                BringIntoViewNode bringIntoViewNode = (BringIntoViewNode) target;
                NodeCoordinates childCoordinates = (NodeCoordinates) relocationScope;
                ValueSupplier valueSupplier = (ValueSupplier) callback;
                FloatRect focusRect = BringIntoViewNode.localRectOf(bringIntoViewNode, childCoordinates, valueSupplier);
                if (focusRect != null) {
                    ContentRequestScope node = bringIntoViewNode.requestScope;
                    // A zero viewport size means no offset can be computed, so the error is
                    // reported and null returned instead of a rectangle.
                    if (!SizeUtils.areEqual(node.viewportSize, 0L)) {
                        // the xor flips the sign of both packed components of the offset
                        return focusRect.translate(node.computeScrollOffset(focusRect, node.viewportSize) ^ -9223372034707292160L);
                    }
                    ErrorLogger.reportError("Expected BringIntoViewRequester to not be used before parents are placed.");
                    return null;
                }
                return null;
            case 1:
                ContentRequestScope relocationRequester = (ContentRequestScope) target;
                ValueRef localRect = (ValueRef) relocationScope;
                ScrollSpec localRect2 = (ScrollSpec) callback;
                RequestQueue requests = relocationRequester.requests;
                // Requests are settled from the end of the vector backward: each one whose current
                // bounds are null or pass isMaxVisible is removed and resumed, and the loop stops
                // at the first non-null bounds that fail it.
                while (true) {
                    ItemVector mutableVector = (ItemVector) requests.items;
                    if (!mutableVector.isNotEmpty()) {
                        break;
                    }
                    if (mutableVector.isEmpty()) {
                        CollectionErrors.noSuchElement("MutableVector is empty.");
                        return null;
                    }
                    FloatRect rect2 = (FloatRect) ((PendingRequest) mutableVector.content[mutableVector.size - 1]).currentBounds.invoke();
                    if (rect2 != null ? !relocationRequester.isMaxVisible(rect2, relocationRequester.viewportSize) : false) {
                        break;
                    }
                    ((PendingRequest) mutableVector.removeAt(mutableVector.size - 1)).continuation.resumeWith(Unit.INSTANCE);
                }
                // The focused child stops being tracked once its bounds pass isMaxVisible, while
                // null bounds keep the flag set.
                if (relocationRequester.trackingFocusedChild) {
                    FloatRect rect = relocationRequester.focusedChildBounds();
                    if (rect != null ? relocationRequester.isMaxVisible(rect, relocationRequester.viewportSize) : false) {
                        relocationRequester.trackingFocusedChild = false;
                    }
                }
                // The delta is handed back through the ValueRef, because the return value is
                // always Unit.
                localRect.element = ContentRequestScope.calculateScrollDelta(relocationRequester, localRect2);
                return Unit.INSTANCE;
            default:
                DerivedValue sizeValue = (DerivedValue) target;
                ItemProviderHolder keyedContents = (ItemProviderHolder) relocationScope;
                ItemPair currentPairFlow2 = (ItemPair) callback;
                // The new provider is built from the current provider value, the key last stored
                // in the key state and a KeyIndexMap over both.
                ItemProvider currentValue = (ItemProvider) sizeValue.getValue();
                ItemKey prevKey = (ItemKey) ((ObservableValue) keyedContents.state.keyState).getValue();
                return new ItemProviderImpl(keyedContents, currentValue, currentPairFlow2, new KeyIndexMap(prevKey, currentValue));
        }
    }
}
