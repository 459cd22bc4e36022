/*
 * Packs many unrelated one-argument callbacks into one Function1. The constructor fixes caseId and
 * one captured object, and invoke switches on caseId, casting both the captured object and the
 * argument to the types that case needs, so a mismatched pair fails only when invoked. Depending
 * on the case the result is Unit, a Boolean or a newly built object. Any id not matched by an
 * earlier case, including values above 28, runs the default branch.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LambdaFunction extends BaseLambda implements Function1 {

    public final int caseId;
    public final Object captured;


    /**
     * Fixes case 26, which reports an animation entry's current and target values to this
     * listener.
     */
    public LambdaFunction(ValueChangeListener listener) {
        super(1);
        this.caseId = 26;
        DefaultSpec defaults = Defaults.DEFAULT;
        this.captured = listener;
    }


    /**
     * Fixes case 7; the semantics argument is not stored.
     */
    public LambdaFunction(TextInputController controller, SemanticsProps semantics) {
        super(1);

        this.caseId = 7;
        this.captured = controller;
    }


    public LambdaFunction(int i, Object obj) {
        super(1);
        this.caseId = i;
        this.captured = obj;
    }


    @Override
    public final Object invoke(Object obj) {
        switch (caseId) {
            case 0: {
                // For a placed child, this lays the child out again when its alignment state is
                // dirty and records each of its alignment lines against its inner coordinator. It
                // then walks outward through wrappedBy, adding every line each wrapper knows,
                // until it reaches the tracker owner's inner coordinator.
                AlignmentChild backwardsCompatNode = (AlignmentChild) obj;
                AlignmentTracker tracker = (AlignmentTracker) this.captured;
                if (backwardsCompatNode.isPlacedNode()) {
                    if (backwardsCompatNode.alignmentState().dirty) {
                        backwardsCompatNode.layoutChildren();
                    }
                    Set<Map.Entry> entrySet = (Set<Map.Entry>) backwardsCompatNode.alignmentState().lineMap.entrySet();
                    for (Map.Entry entry : entrySet) {
                        AlignmentTracker.addLine(tracker, (AlignmentKey) entry.getKey(), ((Number) entry.getValue()).intValue(), backwardsCompatNode.innerCoordinator());
                    }
                    LayoutCoordinator coordinator = backwardsCompatNode.innerCoordinator().wrappedBy;
                    // The walk depends on the chain reaching the owner's inner coordinator; a null
                    // wrappedBy before that point would throw from equals.
                    while (!coordinator.equals(tracker.owner.innerCoordinator())) {
                        Set<AlignmentKey> keySet = (Set<AlignmentKey>) tracker.lineMapOf(coordinator).keySet();
                        for (AlignmentKey alignmentLine : keySet) {
                            AlignmentTracker.addLine(tracker, alignmentLine, tracker.positionOf(coordinator, alignmentLine), coordinator);
                        }
                        coordinator = coordinator.wrappedBy;
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                KeyEvent keyEvent = ((KeyInput) obj).nativeEvent;
                ComposeHostView hostView = (ComposeHostView) this.captured;
                long keyData = KeyEvents.keyOf(keyEvent);

                // Keys map to directions as follows: Tab gives 1, or 2 with Shift; Right gives 4
                // and Left 3; Up or Page Up gives 5; Down or Page Down gives 6; Center, Enter or
                // numpad Enter gives 7; Back or Escape gives 8. Any other key gives null, and the
                // case returns FALSE.
                final FocusMove focusDirection = KeyCodes.matches(keyData, KeyCodes.TAB) ? new FocusMove(keyEvent.isShiftPressed() ? 2 : 1) : KeyCodes.matches(keyData, KeyCodes.RIGHT) ? new FocusMove(4) : KeyCodes.matches(keyData, KeyCodes.LEFT) ? new FocusMove(3) : ((KeyCodes.matches(keyData, KeyCodes.UP)) || (KeyCodes.matches(keyData, KeyCodes.PAGE_UP))) ? new FocusMove(5) : ((KeyCodes.matches(keyData, KeyCodes.DOWN)) || (KeyCodes.matches(keyData, KeyCodes.PAGE_DOWN))) ? new FocusMove(6) : (((KeyCodes.matches(keyData, KeyCodes.CENTER)) || (KeyCodes.matches(keyData, KeyCodes.ENTER))) || (KeyCodes.matches(keyData, KeyCodes.NUMPAD_ENTER))) ? new FocusMove(7) : (KeyCodes.matches(keyData, KeyCodes.BACK) || KeyCodes.matches(keyData, KeyCodes.ESCAPE)) ? new FocusMove(8) : null;
                if (focusDirection != null) {
                    int i = focusDirection.direction;
                    // Only events whose type code is 2 are acted on; a mapped key of any other
                    // type also returns FALSE.
                    if (KeyEvents.typeOf(keyEvent) == 2) {
                        BoundsRect focusCoordinator = hostView.currentFocusBounds();
                        FocusController focusOwner2 = hostView.getFocusOwner();
                        KeyedLambda notFoundCallback = new KeyedLambda(13, focusDirection);
                        Boolean handled = ((androidx.compose.ui.focus.FocusOwnerImpl) focusOwner2).c(i, focusCoordinator, notFoundCallback);
                        // A null result from the focus owner counts as handled.
                        if (handled != null ? handled.booleanValue() : true) {
                            return Boolean.TRUE;
                        }
                        // From here on only the Tab moves (1 and 2) go on to search outside the
                        // host view; every other direction is reported as not handled.
                        if (!(i == 1 || i == 2)) {
                            return Boolean.FALSE;
                        }
                        Number direction = RatePrefs.toViewDirection(i);
                        if (direction == null) {
                            ErrorLogger.fail("Invalid focus direction");
                            return null;
                        }
                        int focusDirection1 = direction.intValue();
                        Rect findFocus = focusCoordinator != null ? RectConversions.toAndroidRect(focusCoordinator) : null;
                        if (findFocus == null) {
                            ErrorLogger.fail("Invalid rect");
                            return null;
                        }
                        // Look for the next focusable view that is outside of this view
                        View activeChild = hostView;
                        // Each step asks FocusFinder for the next focusable view after activeChild
                        // in the root. A result inside the host view becomes the new start and the
                        // search goes on, while reaching the host itself or any outside view ends
                        // it. A null result leaves activeChild null, and the check at the top then
                        // ends the loop.
                        search:
                        while (true) {
                            if (activeChild == null) {
                                activeChild = null;
                                break;
                            }
                            FocusFinder focusFinder = FocusFinder.getInstance();
                            View rootView = hostView.getRootView();
                            activeChild = focusFinder.findNextFocus((ViewGroup) rootView, activeChild, focusDirection1);
                            if (activeChild == null) {
                                continue;
                            }
                            if (activeChild.equals(hostView)) {
                                break;
                            }
                            for (ViewParent viewParent = activeChild.getParent(); viewParent != null; viewParent = viewParent.getParent()) {
                                if (viewParent == hostView) {
                                    continue search;
                                }
                            }
                            break;
                        }
                        // Coming back round to the host means no outside view was found.
                        if (CoroutineUtils.isSame(activeChild, hostView)) {
                            activeChild = null;
                        }
                        if (activeChild != null && RatePrefs.requestFocusIn(activeChild, focusDirection1, findFocus)) {
                            return Boolean.TRUE;
                        }
                        // If no outside view takes focus, the focus owner's a call decides the
                        // result: false returns TRUE, otherwise c is retried with no starting
                        // rect, and a null result again counts as handled.
                        boolean found = ((androidx.compose.ui.focus.FocusOwnerImpl) hostView.getFocusOwner()).a(i, false, false);
                        if (!found) {
                            return Boolean.TRUE;
                        }
                        FocusController focusOwner3 = hostView.getFocusOwner();
                        DirectionCallback retryCallback = new DirectionCallback(focusDirection);
                        Boolean retried = ((androidx.compose.ui.focus.FocusOwnerImpl) focusOwner3).c(i, null, retryCallback);
                        return retried != null ? retried.booleanValue() : true;
                    }
                }
                return Boolean.FALSE;
            }
            case 2: {
                EffectHost effectHost = (EffectHost) this.captured;
                // Builds a handle tagged 0 around the effect host; nothing else runs at this
                // point.
                return new DisposeHandle(0, effectHost);
            }
            case 3: {
                SemanticsProps semantics = (SemanticsProps) obj;
                SemanticsKey handleKey = SemanticsKeys.SELECTION_HANDLE;
                // The offset is read once, when the semantics are built.
                long position = ((OffsetProvider) this.captured).position();
                HandleKind pointerIcon = HandleKind.Cursor;
                semantics.set(handleKey, new HandleInfo(pointerIcon, position, 2, true));
                return Unit.INSTANCE;
            }
            case 4: {
                // The dialog is shown as soon as this case runs, and the returned handle, tagged
                // 1, keeps a reference to it.
                Dialog dialog = (HostDialog) this.captured;
                dialog.show();
                return new DisposeHandle(1, dialog);
            }
            case 5: {
                TreeNode childNode = (TreeNode) obj;
                FlagHolder flagHolder = (FlagHolder) this.captured;
                // The flag becomes true once any visited node merges its descendants and then
                // stays true, and the return value is its negation. Example: with the flag false
                // and a merging node, the flag turns true and false is returned.
                boolean booleans = false;
                if (!flagHolder.value) {
                    SemanticsElementNode semanticsNode2 = (SemanticsElementNode) childNode;
                    if (semanticsNode2.mergesDescendants) {
                        booleans = true;
                    }
                } else {
                    booleans = true;
                }
                flagHolder.value = booleans;
                return !booleans;
            }
            case 6: {
                // The packed offset long is wrapped in an OffsetValue and written to the holder's
                // state.
                long itPrev = ((PackedOffset) obj).packedValue;
                PositionHolder mutableState2 = (PositionHolder) this.captured;
                OffsetValue offset = new OffsetValue(itPrev);
                mutableState2.state.setValue(offset);
                return Unit.INSTANCE;
            }
            case 7: {
                TextRequest request = (TextRequest) obj;
                TextInputController paragraph = (TextInputController) this.captured;
                InputSessionHandle inputSession = paragraph.inputSession;
                ValueCallback function1 = paragraph.onValueChange;
                Unit result = null;
                // With a live session, the request goes through the processor as two ops
                // (DefaultEditOp, then TextEditOp). The result is pushed to the session first and
                // then passed to onValueChange.
                if (inputSession != null) {
                    List actions1 = ScreenInfo.listOf(new EditOp[]{new DefaultEditOp(), new TextEditOp(request, 1)});
                    TextFieldState editCommand = paragraph.processor.apply(actions1);
                    inputSession.updateState(null, editCommand);
                    function1.invoke(editCommand);
                    result = Unit.INSTANCE;
                }
                // Without a session, onValueChange receives a state built from the request text
                // alone, with the selection collapsed at the end of the text: for "abc" that is
                // packRange(3, 3).
                if (result == null) {
                    String string = request.text;
                    int textLen = string.length();
                    long defaultSelection = RatePrefs.packRange(textLen, textLen);
                    function1.invoke(new TextFieldState(4, defaultSelection, string));
                }
                // TRUE is returned on both paths.
                return Boolean.TRUE;
            }
            case 8:
                ((ActionCallback) this.captured).invoke();
                return Unit.INSTANCE;
            case 9:
                // Places the captured item at offset 0, 0 in the given scope.
                PlaceScope.place((PlaceScope) obj, (PlaceableItem) this.captured, 0, 0);
                return Unit.INSTANCE;
            case 10: {
                DrawingScope keyEvent = (DrawingScope) obj;
                ScopeHolder parent1 = (ScopeHolder) this.captured;
                LayerHandle dispatcherScope = parent1.scope;
                // The scoped path needs enabled, active and a non-null scope; otherwise the draw
                // block runs directly.
                if ((parent1.enabled && parent1.active) && dispatcherScope != null) {
                    Function1 callback = parent1.drawBlock;
                    ColorPickerTask handler3 = keyEvent.context();
                    long counter = handler3.getCounter();
                    // Because the counter is saved and the config pushed before the scope is
                    // applied, the finally block can undo both even if the draw block throws.
                    handler3.getConfig().push();
                    try {
                        ((ColorPickerTask) ((ServiceHolder2) handler3.owner)
                                        .target)
                                .getConfig()
                                .applyScope(dispatcherScope);
                        callback.invoke(keyEvent);
                    } finally {
                        handler3.getConfig().pop();
                        handler3.setCounter(counter);
                    }
                } else {
                    parent1.drawBlock.invoke(keyEvent);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                LayoutUpdate othersContent = (LayoutUpdate) obj;
                ChangeNotifier notifier = (ChangeNotifier) this.captured;
                // The notifier is updated before the optional listener sees the same value.
                notifier.update(othersContent);
                Function1 changeListener = notifier.listener;
                if (changeListener != null) {
                    changeListener.invoke(othersContent);
                }
                return Unit.INSTANCE;
            }
            case 12:
                ((CancellableTask) this.captured).cancel();
                return Unit.INSTANCE;
            case 13: {
                BackHandlerHost backHost = (BackHandlerHost) this.captured;
                return new DisposeHandle(3, backHost);
            }
            case 14: {
                int index = ((Number) obj).intValue();
                LazyScrollNode listNode = (LazyScrollNode) this.captured;
                ItemProvider itemProvider = (ItemProvider) listNode.itemProviderFactory.invoke();
                // Valid indices run from 0 to itemCount - 1. With 5 items, index 4 launches the
                // scroll and returns TRUE at once, while 5 or -1 do not.
                if (index >= 0 && index < itemProvider.itemCount()) {
                    CoroutineUtils2.launch(listNode.coroutineScope(), null, null, new ScrollToIndexTask(listNode, index, null), 3);
                    return Boolean.TRUE;
                }
                // The message is built from the rejected index and the item count.
                TinkKeyAdapter
                        .throwIllegalArgumentFromBuilder(StringUtils2.formatMessage(index, "Can't scroll to index ", ", it is out of bounds [0, "), itemProvider.itemCount(), 41);
                return null;
            }
            case 15: {
                // The argument map becomes the restored state of a new registry wrapped around the
                // captured one.
                Map destination = (Map) obj;
                return new RestoredStateRegistry((StateRegistry) this.captured, destination);
            }
            case 16:
                ((PendingFuture) this.captured).cancel(false);
                return Unit.INSTANCE;
            case 17:
                return new ContextFactory((Context) this.captured, 0);
            case 18: {
                boolean booleans2 = false;
                // The comparison is by identity, so the owning collection prints as "(this)"
                // instead of being rendered through itself, which would recurse.
                if (obj != ((TrackedCollection) this.captured)) {
                    booleans2 = true;
                }
                return booleans2 ? String.valueOf(obj) : "(this)";
            }
            case 19:
                ((EditOpSink) this.captured).submit((EditOp) obj);
                return Unit.INSTANCE;
            case 20:
                ((Function2) this.captured).invoke((PhraseItem) obj, null);
                return Unit.INSTANCE;
            case 21: {
                double progress = ((Number) obj).doubleValue();
                ProgressRange range = (ProgressRange) this.captured;
                // The progress goes through coerceIn with the range's min and max before the
                // mapper sees it.
                return range.mapper.map(
                        ListUtils.coerceIn(progress, range.min, range.max));
            }
            case 22: {
                StateRegistry registry = ((RegistryHolder) this.captured).registry;
                // With no registry, every value is accepted.
                return registry != null ? registry.canSave(obj) : true;
            }
            case 23: {
                boolean booleans3 = false;
                // Uses the same identity check as case 18, here for the captured container.
                if (obj != ((TrackedContainer) this.captured)) {
                    booleans3 = true;
                }
                return booleans3 ? String.valueOf(obj) : "(this)";
            }
            case 24: {
                ContentDrawer drawer = (ContentDrawer) obj;
                ((LayerRecorder) this.captured)
                        .record(ScreenInfo.layerOf(drawer, false));
                // The layer is recorded from the drawer before drawContent runs.
                drawer.drawContent();
                return Unit.INSTANCE;
            }
            case 25:
                SemanticsWriter.write((SemanticsProps) obj, ((SemanticsValueHolder) this.captured).value);
                return Unit.INSTANCE;
            case 26: {
                AnimationEntry animationEntry = (AnimationEntry) obj;
                ValueChangeListener listener = (ValueChangeListener) this.captured;
                // The listener gets the current state value first and the spec's target value
                // second.
                Object previousValue = animationEntry.currentState.getValue();
                DefaultSpec defaults = Defaults.DEFAULT;
                listener.invoke(previousValue, ((AnimationSpecImpl) animationEntry.spec).targetValue);
                return Unit.INSTANCE;
            }
            case 27: {
                float[] matrix = ((MatrixHolder) obj).values;
                TransformNode transformNode = (TransformNode) this.captured;
                // A matrix that arrives while the node is detached is dropped.
                if (transformNode.isAttached()) {
                    BackgroundTasks.ownerOf(transformNode).transform(transformNode, matrix);
                }
                return Unit.INSTANCE;
            }
            case 28: {
                TransitionHost transitionHost = (TransitionHost) this.captured;
                return new DisposeHandle(4, transitionHost);
            }
            default: {
                // The Boolean argument is written into the toggle state's enabled field, and the
                // node is then invalidated three ways. With no toggle state nothing changes and
                // FALSE is returned.
                boolean disabled = (Boolean) obj;
                ToggleNode toggleNode = (ToggleNode) this.captured;
                ToggleState state = toggleNode.toggleState;
                Boolean result;
                if (state == null) {
                    result = Boolean.FALSE;
                } else {
                    state.enabled = disabled;
                    ScreenInfo.invalidate(toggleNode);
                    MetadataReader.invalidateMetadata(toggleNode);
                    SemanticsErrors.invalidateNode(toggleNode);
                    result = Boolean.TRUE;
                }
                return result;
            }
        }
    }
}
