/*
 * A Kotlin single-argument function whose invoke runs one of sixteen unrelated actions, picked by
 * index, using the two captured objects and the call argument. Several actions register something
 * and return a DisposableAction or EmptyDisposable built from the same objects. Others remove a
 * registration, place layout items, record a shutdown, chain two functions, handle key input or
 * attach composed content to a lifecycle. Each case casts the captured objects to the types it
 * expects, so the index and the captures must be passed together. The cases run only for their
 * side effects return VoidResult.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.view.InputDevice;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function1;

public final class Lambda extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int index;
    public final Object captured1;
    public final Object captured2;

    public Lambda(int i, Object obj, Object obj2) {
        // The argument 1 gives the Kotlin lambda base an arity of one.
        super(1);
        this.index = i;
        this.captured1 = obj;
        this.captured2 = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        // i serves as the loop counter, as the zero passed in case 1 and as the handled flag of
        // case 12.
        int i = 0;
        switch (this.index) {
            case 0:
                {
                    Object obj2 = this.captured1;
                    ((Context) obj2).getApplicationContext().registerComponentCallbacks((ConfigurationWatcher) this.captured2);
                    // The returned action carries the same context and watcher that were
                    // registered above.
                    return new DisposableAction(0, (Context) obj2, (ConfigurationWatcher) this.captured2);
                }
            case 1:
                {
                    // i is still 0 here, so the SwitchLambda is built with index 0.
                    return new SessionBinding((InputSessionState) this.captured1, new SwitchLambda(i, (SessionOwner) this.captured2));
                }
            case 2:
                {
                    ((ChoreographerFrameClock) this.captured1).choreographer.removeFrameCallback((FrameTask) this.captured2);
                    return VoidResult.INSTANCE;
                }
            case 3:
                PlacementArea.placeWithLayer((PlacementArea) obj, (SizeAwareLayout) this.captured1, ((GraphicsBlockModifier) this.captured2).block);
                return VoidResult.INSTANCE;
            case 4:
                ((HandlerRegistry) ((MultiHandler) this.captured1).target).unregister((RegisteredHandler) this.captured2);
                return VoidResult.INSTANCE;
            case 5:
                ((HandleOwner) this.captured1).release((Handle) this.captured2);
                return VoidResult.INSTANCE;
            case 6:
                ExpandState expandState = (ExpandState) this.captured1;
                ExpandRequest request = (ExpandRequest) this.captured2;
                expandState.queue.enqueue(request);
                expandState.pending.setValue(Boolean.TRUE);
                // The returned action carries the same state and request that were just queued.
                return new DisposableAction(1, expandState, request);
            case 7:
                CallbackList callbackList = (CallbackList) this.captured1;
                // The removal happens while the list's lock object is held.
                synchronized (callbackList.lock) {
                    ((ArrayList) callbackList.entries).remove((PendingCallback) this.captured2);
                }
                return VoidResult.INSTANCE;
            case 8:
                // Builds one pair of item index and constraints for each span of the requested
                // line. Item indices count up from the line's first index, and the slot offset
                // grows by each span: firstIndex 10 with spans 2 and 1 gives (10, slot 0 width 2)
                // and then (11, slot 2 width 1).
                LineConfig line = ((LineProvider) this.captured1).getLine(((Number) obj).intValue());
                int itemIndex = line.firstIndex;
                List spans = line.spans;
                ArrayList arrayList2 = new ArrayList(spans.size());
                SlotMeasurer measurer = (SlotMeasurer) this.captured2;
                int size = spans.size();
                int slot = 0;
                while (i < size) {
                    int span = (int) ((ItemSpan) spans.get(i)).value;
                    arrayList2.add(new ValuePair(Integer.valueOf(itemIndex), new PackedConstraints(measurer.constraintsFor(slot, span))));
                    itemIndex++;
                    i++;
                    slot += span;
                }
                return arrayList2;
            case 9:
                PlacementArea scope = (PlacementArea) obj;
                ArrayList arrayList3 = (ArrayList) this.captured1;
                int size2 = arrayList3.size();
                while (i < size2) {
                    LazyItem item = (LazyItem) arrayList3.get(i);
                    List list = item.placeables;
                    // Integer.MIN_VALUE marks an item that has not been positioned yet. Reaching
                    // one stops the pass with the message and a null result, and earlier items
                    // stay placed.
                    if (item.positionState != Integer.MIN_VALUE) {
                        int size3 = list.size();
                        for (int i5 = 0; i5 < size3; i5++) {
                            SizeAwareLayout layout = (SizeAwareLayout) list.get(i5);
                            long offset = item.offset;
                            // The animator is told each placeable's index and the item key before
                            // that placeable goes to the item offset plus its visual offset.
                            item.animator.animate(i5, item.key);
                            PlacementArea.place(scope, layout, IntOffsets.plus(offset, item.visualOffset));
                        }
                    } else {
                        Checks.throwIllegalArgumentMessage("position() should be called first");
                        return null;
                    }
                    i++;
                }
                ((ObservedState) this.captured2).getValue();
                return VoidResult.INSTANCE;
            case 10:
                Throwable cause = (Throwable) obj;
                ShutdownTracker tracker = (ShutdownTracker) this.captured1;
                Throwable closeCause = (Throwable) this.captured2;
                synchronized (tracker.lock) {
                    // A cause other than cancellation is kept as a suppressed exception.
                    if (closeCause != null && cause != null) {
                        if (cause instanceof CancellationException) {
                            cause = null;
                        }
                        if (cause != null) {
                            ExceptionHelper.addSuppressed(closeCause, cause);
                        }
                    }
                    tracker.closeCause = closeCause;
                    MutableStateCell state = tracker.state;
                    RunState runState = RunState.ShutDown;
                    // compareAndSet from null sets ShutDown only if no state was set before, and
                    // an existing state is left as it is.
                    state.compareAndSet(null, runState);
                }
                return VoidResult.INSTANCE;
            case 11:
                Function1 invokable = (Function1) this.captured1;
                // Both functions get the same argument, captured1 first and then captured2.
                invokable.invoke(obj);
                ((Function1) this.captured2).invoke(obj);
                return VoidResult.INSTANCE;
            case 12:
                KeyEvent keyEvent = ((KeyInput) obj).nativeEvent;
                FocusController focusController = (FocusController) this.captured1;
                InputDevice device = keyEvent.getDevice();
                // The key is handled only for a non-null, non-virtual device that passes these
                // source checks with an event type of 2. Otherwise i stays 0 and false is
                // returned.
                if (!(device == null || !device.supportsSource(513) || device.isVirtual() || KeyEvents.typeOf(keyEvent) != 2 || keyEvent.getSource() == 257)) {
                    // D-pad arrows move focus, the center key activates the text handle.
                    if (KeyEvents.hasKeyCode(19, keyEvent)) {
                        i = ((androidx.compose.ui.focus.b) focusController).d(5) ? 1 : 0;
                    } else if (KeyEvents.hasKeyCode(20, keyEvent)) {
                        i = ((androidx.compose.ui.focus.b) focusController).d(6) ? 1 : 0;
                    } else if (KeyEvents.hasKeyCode(21, keyEvent)) {
                        i = ((androidx.compose.ui.focus.b) focusController).d(3) ? 1 : 0;
                    } else if (KeyEvents.hasKeyCode(22, keyEvent)) {
                        i = ((androidx.compose.ui.focus.b) focusController).d(4) ? 1 : 0;
                    } else if (KeyEvents.hasKeyCode(23, keyEvent)) {
                        TextLayoutHandle textLayoutHandle = ((KeyboardHost) this.captured2).handle;
                        if (textLayoutHandle != null) {
                            ((InputHandler) textLayoutHandle).activate();
                        }
                        // The center key counts as handled even when there is no text handle.
                        i = 1;
                    }
                }
                // True only when one of the branches above handled the key.
                return i != 0;
            case 13:
                CoroutineUtils2.launchDefault((CoroutineScopeImpl) this.captured1, null, StartMode.UNDISPATCHED, new WallpaperLoadCoroutine((ListenerHost) this.captured2, null), 1);
                // Returns an EmptyDisposable, not a handle to the launched coroutine.
                return new EmptyDisposable();
            case 14:
                Object obj3 = this.captured1;
                ((ListenerHost) obj3).listeners.add((HostListener) this.captured2);
                // The listener is added to the host's list, and the returned action carries the
                // same host and listener.
                return new DisposableAction(2, (ListenerHost) obj3, (HostListener) this.captured2);
            default:
                AssetPair assetPair = (AssetPair) obj;
                CompositionOwner owner = (CompositionOwner) this.captured1;
                // Once the owner is disposed, the call does nothing.
                if (!owner.disposed) {
                    ObserverBase lifecycle = assetPair.source.getLifecycle();
                    ContentBlock content = (ContentBlock) this.captured2;
                    owner.content = content;
                    // The first call only stores the content and attaches the owner to the
                    // lifecycle. Later calls set the composition content directly once the
                    // lifecycle is at least CREATED.
                    if (owner.lifecycle == null) {
                        owner.lifecycle = lifecycle;
                        lifecycle.attach(owner);
                    } else if (((LifecycleStateHolder) lifecycle).currentState.compareTo(LifecycleState.CREATED) >= 0) {
                        owner.composition.setContent(new ContentLambda(-2000640158, new ContentWrapper(5, owner, content), true));
                    }
                }
                return VoidResult.INSTANCE;
        }
    }
}
