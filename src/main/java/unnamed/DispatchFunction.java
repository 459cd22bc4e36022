/*
 * A one-argument Kotlin lambda that runs one of eleven behaviours picked by type: cases 0 to 9,
 * plus a default for any other value. Each case casts the argument and the two captured objects,
 * consumer and sender, to its own classes. A function built for one type must therefore carry
 * matching objects, or invoke fails with ClassCastException. The behaviours cover closing a font
 * loader, back-key handling, numbered snapshot scopes, match bounds, collection removal, event
 * forwarding, drag scrolling, placement, context menus, packed sizes and reference-counted insets
 * setup.
 */
package unnamed;

import android.content.ClipDescription;
import android.view.KeyEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.WeakHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int type;
    public final Object consumer;
    public final Object sender;

    public DispatchFunction(int type, Object consumer, Object sender) {
        super(1);
        this.type = type;
        this.consumer = consumer;
        this.sender = sender;
    }

    /**
     * Reserves the next id under SnapshotRegistry.lock, so two calls through here get distinct
     * ids: with nextId at 7, the scope gets 7 and nextId becomes 8. consumer and sender become the
     * scope's two functions.
     */
    private final Object createState(Object value) {
        InvalidIdSet it = (InvalidIdSet) value;
        int decoderId;
        synchronized (SnapshotRegistry.lock) {
            int payload = SnapshotRegistry.nextId;
            SnapshotRegistry.nextId = payload + 1;
            decoderId = payload;
        }
        return new SnapshotScope(decoderId, it, (Function1) consumer, (Function1) sender);
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0: {
                Throwable th = (Throwable) obj;
                FontLoader fontLoader = (FontLoader) consumer;
                // Under the loader's lock, it marks the loader closed and hands each
                // still-reachable callback its pending font. That field is then cleared so the
                // font is not delivered twice, and references already collected are skipped. The
                // count check is needed because a do-while runs its body once even on an empty
                // list.
                synchronized (fontLoader.lock) {
                    int index = 0;
                    fontLoader.closed = true;
                    CallbackList list = fontLoader.callbacks;
                    int count = list.size;
                    if (count > 0) {
                        Object[] array = list.items;
                        do {
                            FontCallback callback = (FontCallback) ((WeakReference) array[index]).get();
                            if (callback != null) {
                                PendingFont font = callback.pending;
                                if (font != null) {
                                    callback.deliver(font);
                                    callback.pending = null;
                                }
                            }
                            index++;
                        } while (index < count);
                    }
                    // The list is emptied before the lock is released; the holder's loader state
                    // refreshes only after that, outside the lock.
                    fontLoader.callbacks.clear();
                }
                ((ThemeHolder) sender).loader.state.refresh();
                return Unit.INSTANCE;
            }
            case 1: {
                KeyEvent keyEvent = ((KeyInput) obj).nativeEvent;
                boolean handled = false;
                // Only acts in Selection mode. Key code 4 is KeyEvent.KEYCODE_BACK, and with a
                // KeyEventUtils.getMetaState result of 1 the selection is dismissed and true is
                // returned. Every other event returns false.
                if (((ModeHolder) consumer).getMode() == InteractionMode.Selection) {
                    boolean isBackUp = false;
                    if (keyEvent.getKeyCode() == 4
                            && KeyEventUtils.getMetaState(keyEvent) == 1) {
                        isBackUp = true;
                    }
                    if (isBackUp) {
                        ((SelectionController) sender).dismiss(null);
                        handled = true;
                    }
                }
                return Boolean.valueOf(handled);
            }
            case 2:
                return createState(obj);
            case 3: {
                TextMatch match = (TextMatch) obj;
                IntHolder start = (IntHolder) consumer;
                // -1 means no start yet, so only the first match sets the start, while every match
                // moves the end to one past its last index. Matches 2..4 then 9..11 leave start 2
                // and end 12. Each match maps to an empty string.
                if (start.index == -1) {
                    start.index = match.getRange().first;
                }
                ((IntHolder) sender).index = match.getRange().last + 1;
                return "";
            }
            case 4: {
                CollectionOwner owner = (CollectionOwner) consumer;
                Collection colSet = owner.set;
                Object element = sender;
                // Removes sender from the owner's collection and returns a kind-0 handle holding
                // the owner and that element.
                colSet.remove(element);
                return new RemovalHandle(0, owner, element);
            }
            case 5: {
                // The sink always receives the event; the listener receives it only when one was
                // captured.
                Object event = obj;
                ((ValueSink) consumer).accept(event);
                ValueListener listener = (ValueListener) sender;
                if (listener != null) {
                    listener.onEvent(obj);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                DragEvent dragStart = (DragEvent) obj;
                ScrollHandler handler = (ScrollHandler) consumer;
                ScrollController controller = (ScrollController) sender;
                long sLong = dragStart.position;
                // Orientation comes from sender, but the scroll runs on handler.controller, which
                // need not be the same object. Horizontal passes 1 to OffsetMath.toOffset and any
                // other axis passes 2.
                long dp = controller.orientation == ScrollAxis.Horizontal
                        ? OffsetMath.toOffset(sLong, 0.0f, 1)
                        : OffsetMath.toOffset(sLong, 0.0f, 2);
                ScrollController controller2 = handler.controller;
                controller2.mode = 1;
                FlingAnimator animator = controller2.animator;
                boolean isAnimationRunning = false;
                // The animator runs only when it exists and the scroll state can move in at least
                // one direction. Otherwise dispatchScroll applies the delta directly from the
                // controller's current offset.
                if (animator != null && (controller2.scrollState.canScrollForward()
                        || controller2.scrollState.canScrollBackward())) {
                    isAnimationRunning = true;
                }
                if (isAnimationRunning) {
                    animator.start(dp, controller2.mode, controller2.velocity);
                } else {
                    ScrollController.dispatchScroll(controller2, controller2.offset, dp, 1);
                }
                return Unit.INSTANCE;
            }
            case 7:
                LayoutPlacer.apply((LayoutPlacer) obj, (SizeAwareLayout) consumer, ((PositionHolder) sender).value);
                return Unit.INSTANCE;
            case 8: {
                ContextMenuBuilder builder = (ContextMenuBuilder) obj;
                SelectionController textFieldSelectionState = (SelectionController) consumer;
                ObservableState state = textFieldSelectionState.state;
                boolean readOnly = TextRangeUtils.isReadOnly(textFieldSelectionState.getSelectionState().selection);
                MenuState menuState = (MenuState) sender;
                boolean isEnabled = !readOnly && ((Boolean) state.getValue()).booleanValue();
                ContextMenuBuilder.addItem(builder, new ContextMenuItem(1), isEnabled,
                        new StateUpdateAction(menuState, textFieldSelectionState, 0));
                ContextMenuBuilder.addItem(builder, new ContextMenuItem(2), !readOnly,
                        new ClipboardAction(5, menuState, textFieldSelectionState));
                boolean isEnabled2;
                if (((Boolean) state.getValue()).booleanValue()) {
                    ClipboardAccess clipboard = textFieldSelectionState.clipboard;
                    if (clipboard != null) {
                        ClipDescription primaryClipDescription =
                                ((AndroidClipboard) clipboard).clipboardManager.getPrimaryClipDescription();
                        // A null description, which ClipboardManager returns when there is no
                        // primary clip, disables the item.
                        isEnabled2 = primaryClipDescription != null && primaryClipDescription.hasMimeType("text/*");
                    } else {
                        isEnabled2 = false;
                    }
                } else {
                    isEnabled2 = false;
                }
                ContextMenuBuilder.addItem(builder, new ContextMenuItem(3), isEnabled2,
                        new PasteAction(4, menuState, textFieldSelectionState));
                boolean notAtEnd = false;
                if (TextRangeUtils.cursorPosition(textFieldSelectionState.getSelectionState().selection)
                        != textFieldSelectionState.getSelectionState().text.value.length()) {
                    notAtEnd = true;
                }
                ContextMenuBuilder.addItem(builder, new ContextMenuItem(4), notAtEnd,
                        new StateUpdateAction(menuState, textFieldSelectionState, 1));
                return Unit.INSTANCE;
            }
            case 9: {
                // the packed value holds two floats: high 32 bits and low 32 bits
                long j = ((PackedFloatPair) obj).packed;
                MutableValueHolder target = (MutableValueHolder) sender;
                LayoutContext layoutContext = (LayoutContext) consumer;
                // The high half becomes the first value passed through toDp to SizePacker.pack and
                // the low half the second. Each half's bits are reinterpreted as a float, not
                // converted numerically.
                long size = SizePacker.pack(
                        layoutContext.toDp(Float.intBitsToFloat((int) (j >> 32))),
                        layoutContext.toDp(Float.intBitsToFloat((int) (j & 0xffffffffL))));
                target.setValue(new PackedSizeBox(size));
                return Unit.INSTANCE;
            }
            default: {
                // Reference-counted setup. Only a call made while attachCount is 0 installs the
                // insets listener on the scroll view, requests insets at once if the view is
                // already attached, and registers for attach changes. Every call bumps the count
                // and returns a kind-1 handle holding the view and the scroll view.
                EffectScope ownerScope = (EffectScope) obj;
                ViewBase view = (ViewBase) consumer;
                View nestedScrollView = (View) sender;
                WallpaperDelegate listener2 = view.insetsListener;
                if (view.attachCount == 0) {
                    WeakHashMap viewMap = ViewSupport.viewMap;
                    ViewInsetsSupport.setOnApplyInsetsListener(nestedScrollView, listener2);
                    if (nestedScrollView.isAttachedToWindow()) {
                        nestedScrollView.requestApplyInsets();
                    }
                    nestedScrollView.addOnAttachStateChangeListener(listener2);
                    ViewSupport.attachListener(nestedScrollView, listener2);
                }
                view.attachCount = view.attachCount + 1;
                return new RemovalHandle(1, view, nestedScrollView);
            }
        }
    }
}
