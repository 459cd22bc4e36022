/*
 * One Kotlin function object of one argument whose behaviour switchIndex selects. receiver and
 * callback hold the two values each branch captured. invoke casts them, and the argument, to the
 * types that branch expects. Several branches undo a registration under a lock, removing a waiter
 * or awaiter or finishing a call. Others compute a fling velocity, load or cache a typeface,
 * handle a text-field press, fail pending DataStore updates or build a magnifier element.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.compose.foundation.MagnifierElement;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiCaseLambda extends kotlin.jvm.internal.Lambda implements Function1 {
    /**
     * Values 0 to 12 each have a branch, and any other value runs the default branch; a receiver
     * or callback of the wrong type for that branch fails with ClassCastException.
     */
    public final int switchIndex;
    public final Object receiver;
    public final Object callback;

    public MultiCaseLambda(int switchIndex, Object receiver, Object callback) {
        super(1);
        this.switchIndex = switchIndex;
        this.receiver = receiver;
        this.callback = callback;
    }

    /**
     * The argument is only cast, so it must be a Throwable or null. activeCount is cleared inside
     * the same lock as the removal, once the last waiter is gone.
     */
    private final Object removeWaiter(Object result) {
        Throwable t = (Throwable) result;
        WaiterRegistry registry = (WaiterRegistry) this.receiver;
        Object lock = registry.lock;
        Waiter waiter = (Waiter) this.callback;
        synchronized (lock) {
            registry.waiters.remove(waiter);
            if (registry.waiters.isEmpty()) {
                registry.activeCount.set(0);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The argument must be a non-null IOException, since the cast and getClass call throw
     * otherwise; finish runs while the queue's monitor is held.
     */
    private final Object finishCall(Object result) {
        ((IOException) result).getClass();
        CallQueue queue = (CallQueue) this.receiver;
        QueuedCall call = (QueuedCall) this.callback;
        synchronized (queue) {
            call.finish();
        }
        return Unit.INSTANCE;
    }

    /**
     * Under holder.lock, a cacheable result is stored for the request; otherwise any entry for
     * that request is removed.
     */
    private final Object completeFontRequest(Object result) {
        TypefaceResult typefaceResult = (TypefaceResult) result;
        ImeViewHolder holder = (ImeViewHolder) this.receiver;
        Object lock = holder.lock;
        TypefaceRequest request = (TypefaceRequest) this.callback;
        synchronized (lock) {
            boolean cacheable = typefaceResult.cacheable;
            TypefaceCache cache = (TypefaceCache) holder.cache;
            if (cacheable) {
                cache.put(request, typefaceResult);
            } else {
                cache.remove(request);
            }
        }
        return Unit.INSTANCE;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object p1) {
        switch (this.switchIndex) {
            case 0:
                // Registers on the application context rather than the given one; the returned
                // registration keeps both the original context and the callbacks.
                Context hostContext = (Context) this.receiver;
                Context applicationContext = hostContext.getApplicationContext();
                ConfigurationCallbacks callbacks = (ConfigurationCallbacks) this.callback;
                applicationContext.registerComponentCallbacks(callbacks);
                return new CallbacksRegistration(hostContext, callbacks);
            case 1:
                PopupWindowLayout popupLayout = (PopupWindowLayout) this.receiver;
                // The provider is set before updatePosition so that the new position is computed
                // with it.
                popupLayout.setPositionProvider((PopupPositioner) this.callback);
                popupLayout.updatePosition();
                return new SimpleDisposable(0);
            case 2:
                ChoreographerFrameState frameState = (ChoreographerFrameState) this.receiver;
                FrameAwaiter awaiter = (FrameAwaiter) this.callback;
                synchronized (frameState.lock) {
                    frameState.awaiters.remove(awaiter);
                }
                return Unit.INSTANCE;
            case 3:
                return removeWaiter(p1);
            case 4:
                return finishCall(p1);
            case 5:
                // Adds this change to both axis trackers, then passes the maximum fling velocity
                // to each axis tracker, e.g. 8000 packed as the pair (8000, 8000).
                PointerChange pointerChange = (PointerChange) p1;
                ResettableState trackerState = (ResettableState) this.receiver;
                AxisVelocityTracker yTracker = (AxisVelocityTracker) trackerState.second;
                AxisVelocityTracker xTracker = (AxisVelocityTracker) trackerState.first;
                VelocityTracking.addPointerChange(trackerState, pointerChange);
                DragNode dragNode = (DragNode) this.callback;
                ViewConfigurationInfo viewConfiguration = (ViewConfigurationInfo) ArrayChecks.currentValueOf(dragNode, InputNodeKey.VIEW_CONFIGURATION);
                float maxVelocity = viewConfiguration.getMaximumFlingVelocity();
                long maximumVelocity = NumberUtils.packFloats(maxVelocity, maxVelocity);
                // A maximum of zero, below zero or NaN fails this check and throws.
                if (!(PackedVelocity.getX(maximumVelocity) > 0.0f) || !(PackedVelocity.getY(maximumVelocity) > 0.0f)) {
                    SemanticsErrors.throwIllegalArgument("maximumVelocity should be a positive value. You specified=" + PackedVelocity.format(maximumVelocity));
                    throw null;
                }
                long velocity = NumberUtils.packFloats(xTracker.calculateVelocity(PackedVelocity.getX(maximumVelocity)), yTracker.calculateVelocity(PackedVelocity.getY(maximumVelocity)));
                // Both trackers' samples and indices and the shared timestamp are cleared after
                // each computation, so the next gesture starts with no history.
                ColorSetUtils.fillArray((VelocitySample[]) xTracker.samples, null);
                xTracker.sampleIndex = 0;
                ColorSetUtils.fillArray((VelocitySample[]) yTracker.samples, null);
                yTracker.sampleIndex = 0;
                trackerState.timestamp = 0L;
                EventChannel channel = dragNode.velocityChannel;
                if (channel != null) {
                    int unused = VelocityConstants.ZERO;
                    // NaN on either axis is sent as 0; without a channel the velocity is computed
                    // and then dropped.
                    float x = PackedVelocity.getX(velocity);
                    float safeX = Float.isNaN(x) ? 0.0f : PackedVelocity.getX(velocity);
                    float y = PackedVelocity.getY(velocity);
                    long finalVelocity = NumberUtils.packFloats(safeX, Float.isNaN(y) ? 0.0f : PackedVelocity.getY(velocity));
                    channel.trySend(new TimedValue(finalVelocity));
                }
                return Unit.INSTANCE;
            case 6:
                FontResolver resolver = (FontResolver) this.receiver;
                TypefaceRequest request = (TypefaceRequest) this.callback;
                TypefaceRequestCache requestCache = resolver.requestCache;
                // Throws NullPointerException when the resolver has no request cache.
                requestCache.getClass();
                FontFamilySpec family = request.fontFamily;
                TypefaceFactory typefaceFactory = (TypefaceFactory) resolver.platformLoader.factory;
                TypefaceResult typefaceResult = null;
                // A null family is treated like the default family; any other family type leaves
                // the result null, which is reported and returned.
                if (family == null ? true : family instanceof DefaultFontFamily) {
                    typefaceResult = new TypefaceResult(typefaceFactory.createTypeface(request.fontWeight, request.fontStyle));
                } else if (family instanceof NamedFontFamily) {
                    typefaceResult = new TypefaceResult(typefaceFactory.createTypefaceForFamily((NamedFontFamily) family, request.fontWeight, request.fontStyle));
                }
                if (typefaceResult != null) {
                    return typefaceResult;
                }
                ErrorLogger.report("Could not load font");
                return null;
            case 7:
                DrawStyleSpec drawStyle = (DrawStyleSpec) p1;
                DrawStyleState styleState = (DrawStyleState) this.receiver;
                DrawStyleSpec targetDrawStyle = (DrawStyleSpec) this.callback;
                // Pairs the captured target style with the style passed in, target first.
                StylePair stylePair = new StylePair(targetDrawStyle, drawStyle);
                styleState.styles.setValue(stylePair);
                return Unit.INSTANCE;
            case 8:
                PointerChange pressChange = (PointerChange) p1;
                InsetsListener2 listener = (InsetsListener2) this.receiver;
                long position = pressChange.position;
                SelectionMode selectionMode = (SelectionMode) this.callback;
                TextFieldStateHolder holder = (TextFieldStateHolder) listener.fieldState;
                // The press is handled, and the change consumed, only when the field is focused,
                // has non-empty text and has a layout result.
                boolean handled = holder.isFocused() && holder.currentValue().annotatedText.text.length() != 0;
                TextLayoutHolder layoutHolder;
                if (handled && (layoutHolder = holder.layoutHolder) != null && layoutHolder.getLayoutResult() != null) {
                    listener.handlePress(holder.currentValue(), position, false, selectionMode);
                } else {
                    handled = false;
                }
                if (handled) {
                    pressChange.consume();
                }
                return Unit.INSTANCE;
            // Runs the receiver with the cause, then closes the channel with it. The drain stops
            // when tryReceive yields no element, and messages other than UpdateMessage are taken
            // off and dropped. A null cause becomes a CancellationException.
            case 9:
                Unit unit = Unit.INSTANCE;
                Throwable cause = (Throwable) p1;
                ((IndexedLambda) this.receiver).invoke(cause);
                MessageChannel messageChannel = (MessageChannel) ((ScopeHolder) this.callback).channel;
                messageChannel.close(cause, false);
                // Fail every pending update still queued in the closed channel.
                while (true) {
                    Object element = ChannelResults.getOrNull(messageChannel.tryReceive());
                    if (element == null) {
                        return unit;
                    }
                    DataStoreMessage message = (DataStoreMessage) element;
                    if (message instanceof UpdateMessage) {
                        ((UpdateMessage) message).ack.complete(new FailedResult(cause == null ? new CancellationException("DataStore scope was cancelled before updateData could complete") : cause, false));
                    }
                }
            // Runs receiver, then callback, with the same argument.
            case 10:
                ((Function1) this.receiver).invoke(p1);
                ((Function1) this.callback).invoke(p1);
                return Unit.INSTANCE;
            // Builds a magnifier element from a supplier wrapper and a dispatch over the captured
            // layout context and state. Below the supported level the failure is reported and null
            // returned. API 28 exactly gets the platform factory; other supported levels get the
            // default one.
            case 11:
                ValueSupplier valueSupplier = (ValueSupplier) p1;
                IndexedLambda indexedLambda = new IndexedLambda(22, valueSupplier);
                LayoutContext layoutContext = (LayoutContext) this.receiver;
                MagnifierState magnifierState = (MagnifierState) this.callback;
                DispatchFunction dispatch = new DispatchFunction(9, layoutContext, magnifierState);
                if (!MagnifierSupport.isSupported()) {
                    FailureReporter.fail("Magnifier is only supported on API level 28 and higher.");
                    return null;
                }
                MagnifierFactory magnifierFactory = Build.VERSION.SDK_INT == 28 ? PlatformMagnifierFactory.INSTANCE : DefaultMagnifierFactory.INSTANCE;
                if (!MagnifierSupport.isSupported()) {
                    return EmptyModifier.INSTANCE;
                }
                return new MagnifierElement(indexedLambda, dispatch, magnifierFactory);
            case 12:
                return completeFontRequest(p1);
            // The argument must be a non-null Number. The pending delta is cleared before the
            // callback runs, so it is handed on once, e.g. 12.5 is passed and the field is left at
            // 0.
            default:
                ((Number) p1).longValue();
                DeltaAccumulator accumulator = (DeltaAccumulator) this.receiver;
                float delta = accumulator.pendingDelta;
                accumulator.pendingDelta = 0.0f;
                ((Function1) this.callback).invoke(Float.valueOf(delta));
                return Unit.INSTANCE;
        }
    }
}
