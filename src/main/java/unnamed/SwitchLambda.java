/*
 * Bundles many unrelated zero-argument actions behind one Kotlin lambda type. The integer kind
 * picks a branch of invoke(), and that branch casts target to the type it needs and acts on it.
 * Branches range from single delegating calls to a node-chain search for a pointer hit result, a
 * reset-and-flush of layout children, grouping entries into a map, and reflective checks for
 * window-extension classes. Branches with nothing to return yield Unit.INSTANCE. A kind/target
 * pair that doesn't match fails with ClassCastException, and any Throwable leaves invoke unchanged
 * through rethrow.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import javax.net.ssl.SSLPeerUnverifiedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchLambda extends kotlin.jvm.internal.Lambda implements ValueSupplier {
    /**
     * Branch selector for invoke(); 0 through 28 have their own cases, and any other value,
     * negative included, falls to the default branch.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on; its runtime type must match what that branch casts it to.
     */
    public final Object target;

    public SwitchLambda(int kind, Object target) {
        // Arity 0 tells the Kotlin lambda base class that this function takes no arguments.
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // One try around every branch lets the catch below pass on any Throwable, including
        // checked exceptions from the reflection branches.
        try {
            switch (kind) {
                case 0:
                    // Kind 0 passes the holder's channel, with a null second argument, to
                    // ChannelObserver.attachReadyMessage.
                    ChannelObserver.attachReadyMessage(((ChannelHolder) target).channel, null);
                    return Unit.INSTANCE;
                case 1:
                    return BackgroundTasks.wrap(((StateHolder) target).getState());
                // Kind 2 detaches the holder's listener by nulling the field.
                case 2:
                    ((ListenerHolder) target).listener = null;
                    return Unit.INSTANCE;
                case 3:
                    ((ScreenHolder) target).release();
                    return Unit.INSTANCE;
                case 4:
                    ((ComponentActivity) target).reportFullyDrawn();
                    return Unit.INSTANCE;
                case 5: {
                    // Kind 5 returns the state value; calling booleanValue() throws
                    // NullPointerException when the value is null, so this branch never returns
                    // null.
                    Boolean state = (Boolean) ((StateValue) target).getValue();
                    state.booleanValue();
                    return state;
                }
                case 6:
                    return new OffsetModifier((TextInfo) target, 0.0F);
                case 7: {
                    // Kind 7 brings the ripple effect in line with whether a RippleConfiguration
                    // is found for the modifier. With no config, any existing effect is removed;
                    // with a config and no effect, one is created; with both present, nothing
                    // changes.
                    RippleModifier rippleModifier = (RippleModifier) target;
                    RippleConfiguration rippleConfig = (RippleConfiguration) ArrayChecks.find(rippleModifier, RippleKeys.CONFIG);
                    final RippleEffect rippleEffect = rippleModifier.effect;
                    if (rippleConfig == null) {
                        if (rippleEffect != null) {
                            rippleModifier.removeEffect(rippleEffect);
                        }
                    } else if (rippleEffect == null) {
                        WallpaperDelegate readCallback = new WallpaperDelegate(21, rippleModifier);
                        RippleCallback writeCallback = new RippleCallback(5, rippleModifier);
                        InteractionOrigin shape = rippleModifier.shape;
                        boolean clipped = rippleModifier.clipped;
                        float radius = rippleModifier.radius;
                        RippleSpec spec = Defaults.SPEC;
                        RippleEffect newEffect;
                        // FeatureFlags.useNative picks between the two effect implementations;
                        // both receive the same shape, clip flag, radius and callbacks.
                        if (FeatureFlags.useNative) {
                            newEffect = new NativeRippleEffect(shape, clipped, radius, readCallback, writeCallback);
                        } else {
                            newEffect = new FallbackRippleEffect(shape, clipped, radius, readCallback, writeCallback);
                        }
                        rippleModifier.addEffect(newEffect);
                        // Storing the effect lets later calls find it for removal and keeps them
                        // from creating a second one while the field is set.
                        rippleModifier.effect = newEffect;
                    }
                    return Unit.INSTANCE;
                }
                case 8:
                    ((PointerNode) target).pointerState();
                    return Unit.INSTANCE;
                case 9: {
                    // Kind 9 computes a Boolean hit result. It first walks the root node's own
                    // delegate chain for a PointerNode among nodes whose aggregateMask has bit
                    // 0x400. If that chain runs out, it searches the descendants instead. An
                    // active pointer node answers through NodeUtils.resolve, an inactive one
                    // through HexUtils.matches.
                    Node rootNode = (RootNode) target;
                    NodeKind nodeKind = NodeKind.traverse;
                    Node currentNode = rootNode.node;
                    NodeVector stack = null;
                    boolean hitTest = false;
                    while (true) {
                        Boolean result;
                        resolved:
                        {
                            if (currentNode == null) {
                                // nothing was found on the node itself, so its children are searched
                                Node pointerChild = rootNode.node;
                                // Only an attached node has its children visited; an unattached
                                // one goes to the ErrorLogger.fail call below.
                                if (pointerChild.isAttached) {
                                    NodeVector vector = new NodeVector(new Node[16]);
                                    Node pointerGrandchild = pointerChild.next;
                                    // The search starts from the root node's next link when it has
                                    // one, and otherwise from the root node's children.
                                    if (pointerGrandchild == null) {
                                        NodeChainUtils.pushChildren(vector, pointerChild);
                                    } else {
                                        vector.add(pointerGrandchild);
                                    }
                                    search:
                                    while (vector.isNotEmpty()) {
                                        // Taking from the end makes the vector a stack, so the
                                        // descendant search is depth-first.
                                        Node child = (Node) vector.removeAt(vector.size - 1);
                                        // A node without bit 0x400 in its own selfMask is not
                                        // examined itself; only its children are pushed for later.
                                        if ((child.selfMask & 0x400) == 0) {
                                            NodeChainUtils.pushChildren(vector, child);
                                            continue;
                                        }
                                        // Follows next links to the first node whose aggregateMask
                                        // has bit 0x400 and descends into it; the break further
                                        // down ends this chain after that one node and resumes
                                        // popping the vector.
                                        for (; child != null; child = child.next) {
                                            if ((child.aggregateMask & 0x400) != 0) {
                                                NodeVector childStack = null;
                                                while (child != null) {
                                                    // The first PointerNode reached decides the outcome.
                                                    // If it is active and resolve returns non-null,
                                                    // control jumps to the shared assignment after the
                                                    // block. If it is active and resolve returns null,
                                                    // the search ends with false. If it is inactive,
                                                    // HexUtils.matches sets the result.
                                                    if (child instanceof PointerNode) {
                                                        PointerNode pointerNode = (PointerNode) child;
                                                        if (pointerNode.pointerState().active) {
                                                            result = NodeUtils.resolve(pointerNode);
                                                            if (result != null) {
                                                                break resolved;
                                                            }
                                                            break search;
                                                        }
                                                        hitTest = HexUtils.matches(pointerNode, 7, nodeKind);
                                                        break search;
                                                    }
                                                    // Same delegate expansion as in the chain walk
                                                    // below, using a separate childStack.
                                                    if ((child.aggregateMask & 0x400) != 0 && (child instanceof DelegatingNode)) {
                                                        Node delegateChild = ((DelegatingNode) child).child;
                                                        int childCount = 0;
                                                        for (; delegateChild != null; delegateChild = delegateChild.next) {
                                                            if ((delegateChild.aggregateMask & 0x400) != 0) {
                                                                childCount++;
                                                                if (childCount == 1) {
                                                                    child = delegateChild;
                                                                } else {
                                                                    if (childStack == null) {
                                                                        childStack = new NodeVector(new Node[16]);
                                                                    }
                                                                    if (child != null) {
                                                                        childStack.add(child);
                                                                        child = null;
                                                                    }
                                                                    childStack.add(delegateChild);
                                                                }
                                                            }
                                                        }
                                                        if (childCount == 1) {
                                                            continue;
                                                        }
                                                    }
                                                    child = NodeChainUtils.pop(childStack);
                                                }
                                                break;
                                            }
                                        }
                                    }
                                    break;
                                }
                                // Reached for an unattached root node; if ErrorLogger.fail
                                // returns, invoke returns null rather than a Boolean.
                                ErrorLogger.fail("visitChildren called on an unattached node");
                                return null;
                            }
                            if (!(currentNode instanceof PointerNode)) {
                                // A delegating node whose aggregateMask has bit 0x400 is expanded.
                                // With exactly one matching delegate, the loop continues on it
                                // without allocating a stack. With two or more, the first (held in
                                // currentNode) and each later one are pushed onto stack, leaving
                                // currentNode null.
                                if ((currentNode.aggregateMask & 0x400) != 0 && (currentNode instanceof DelegatingNode)) {
                                    Node delegateChild = ((DelegatingNode) currentNode).child;
                                    int count = 0;
                                    for (; delegateChild != null; delegateChild = delegateChild.next) {
                                        if ((delegateChild.aggregateMask & 0x400) != 0) {
                                            count++;
                                            if (count == 1) {
                                                currentNode = delegateChild;
                                            } else {
                                                if (stack == null) {
                                                    stack = new NodeVector(new Node[16]);
                                                }
                                                if (currentNode != null) {
                                                    stack.add(currentNode);
                                                    currentNode = null;
                                                }
                                                stack.add(delegateChild);
                                            }
                                        }
                                    }
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                // Any other non-pointer node, or a multi-match expansion, resumes
                                // from the next pending node; when the pop yields null, the next
                                // pass takes the descendant search branch.
                                currentNode = NodeChainUtils.pop(stack);
                                continue;
                            }
                            PointerNode pointerNode = (PointerNode) currentNode;
                            if (!pointerNode.pointerState().active) {
                                hitTest = HexUtils.matches(pointerNode, 7, nodeKind);
                                break;
                            }
                            result = NodeUtils.resolve(pointerNode);
                            if (result == null) {
                                break;
                            }
                        }
                        // Reached only with a non-null result, from either the chain walk or the
                        // descendant search.
                        hitTest = result.booleanValue();
                        break;
                    }
                    // Stays false when the search ends without a pointer node or with a null
                    // resolve result.
                    return Boolean.valueOf(hitTest);
                }
                case 10:
                    // Kind 10 returns the supplier's list, substituting EmptyList.INSTANCE when it
                    // throws SSLPeerUnverifiedException; other exceptions still propagate.
                    try {
                        // the supplier may throw this without declaring it
                        if (false) {
                            throw (SSLPeerUnverifiedException) null;
                        }
                        return (List) ((ValueSupplier) target).invoke();
                    } catch (SSLPeerUnverifiedException unused) {
                        return EmptyList.INSTANCE;
                    }
                case 11:
                    // Kind 11 resolves the lazy value to a ViewModelStoreOwner and returns its
                    // store.
                    return ((ViewModelStoreOwner) ((LazyHolder) target).getValue()).getViewModelStore();
                case 12: {
                    final LayoutNodeOwner onPositioned = (LayoutNodeOwner) target;
                    // Kind 12 marks the measure pass for remeasure and, when a lookahead pass
                    // exists, also marks it dirty.
                    final LayoutState layoutState = onPositioned.layoutState;
                    MeasureState measurePass = layoutState.measure;
                    measurePass.remeasure = true;
                    LookaheadState lookaheadPass = layoutState.lookahead;
                    if (lookaheadPass != null) {
                        lookaheadPass.dirty = true;
                    }
                    return Unit.INSTANCE;
                }
                case 13:  {
                    // Kind 13 resets and re-runs layout of the owner's children in passes whose
                    // order matters. Depths are saved before the flush so they can be compared
                    // after it. Pending flags are cleared before the flush, so the final copy into
                    // committed takes the values the flush left.
                    MeasureState measure = ((MeasureState) target);
                    LayoutNodeOwner owner = measure.layoutState.owner;
                    measure.layoutState.lookaheadDepth = 0;
                    NodeVector children = measure.layoutState.owner.children();
                    int childCount = children.size;
                    // Each do-while is guarded by its count check because its body runs once
                    // before testing; with no children, that pass is skipped.
                    if (childCount > 0) {
                        Object[] content = children.content;
                        int i = 0;
                        do {
                            LayoutNodeOwner layoutNodeOwner = (LayoutNodeOwner) content[i];
                            MeasureState measureStatex = layoutNodeOwner.layoutState.measure;
                            // Each child's depth is saved into previousDepth and then set to
                            // Integer.MAX_VALUE, its dirty flag cleared, and phase 2 advanced to
                            // 3; other phases are kept.
                            measureStatex.previousDepth = measureStatex.depth;
                            measureStatex.depth = Integer.MAX_VALUE;
                            measureStatex.dirty = false;
                            if (measureStatex.phase == 2) {
                                measureStatex.phase = 3;
                            }
                            i++;
                        } while (i < childCount);
                    }
                    NodeVector children1 = owner.children();
                    int childCount1 = children1.size;
                    if (childCount1 > 0) {
                        Object[] resetPendingAndFlush = children1.content;
                        int i1 = 0;
                        do {
                            LayoutNodeOwner layoutNodeOwner1 = (LayoutNodeOwner) resetPendingAndFlush[i1];
                            layoutNodeOwner1.layoutState.measure.pass.pending = false;
                            i1++;
                        } while (i1 < childCount1);
                    }

                    // The root flush runs between clearing and comparing, so the comparison below
                    // sees the depths as they stand after it.
                    measure.getOwner().getRoot().flush();

                    NodeVector children2 = owner.children();
                    int childCount2 = children2.size;
                    if (childCount2 > 0) {
                        Object[] content1 = children2.content;
                        int i2 = 0;
                        do {
                            LayoutNodeOwner layoutNodeOwner2 = (LayoutNodeOwner) content1[i2];
                            // A child whose depth() differs from its saved previousDepth
                            // invalidates the owner and resets its children. For example, saved 3
                            // and now 3 does nothing; saved 3 and now Integer.MAX_VALUE also calls
                            // markMeasured on that child.
                            if (layoutNodeOwner2.layoutState.measure.previousDepth != layoutNodeOwner2.depth()) {
                                owner.invalidate();
                                owner.resetChildren();
                                if (layoutNodeOwner2.depth() == Integer.MAX_VALUE) {
                                    layoutNodeOwner2.layoutState.measure.markMeasured();
                                }
                            }
                            i2++;
                        } while (i2 < childCount2);
                    }

                    NodeVector children3 = owner.children();
                    int childCount3 = children3.size;
                    if (childCount3 > 0) {
                        Object[] markSeenThisFrame = children3.content;
                        int i3 = 0;
                        do {
                            LayoutNodeOwner layoutNodeOwner3 = (LayoutNodeOwner) markSeenThisFrame[i3];
                            LayoutPass pass = layoutNodeOwner3.layoutState.measure.pass;
                            // The last pass copies each child's pending flag into committed.
                            pass.committed = pass.pending;
                            i3++;
                        } while (i3 < childCount3);
                    }
                    return Unit.INSTANCE;
                }
                case 14: {
                    final LayoutState layout = (LayoutState) target;
                    // Kind 14 asks the layout's owner to remove the layout's node.
                    layout.getOwner().removeNode(layout.node);
                    return Unit.INSTANCE;
                }
                case 15:
                    return ((DrawingHolder) target).drawState.build();
                case 16:
                    return new ContentSpan((TextSource) target, Direction.DEFAULT);
                case 17:
                    ((Stoppable) target).onStop();
                    return Unit.INSTANCE;
                case 18:
                    // Kind 18 returns the largest weight as a Float, or 0.0 for an empty list;
                    // weights 1.5, 3.0, 2.0 give 3.0. Float.compare ranks NaN above every number,
                    // so a NaN weight wins.
                    ArrayList items = (ArrayList) ((PreferenceHelper) target).items;
                    Object maxItem = null;
                    if (!items.isEmpty()) {
                        maxItem = items.get(0);
                        float maxWeight = ((Weighted) maxItem).node.weight.value();
                        int lastIndex = items.size() - 1;
                        // With a single item, lastIndex is 0 and the scan is skipped.
                        if (lastIndex >= 1) {
                            int loopIndex = 1;
                            while (true) {
                                Object item = items.get(loopIndex);
                                Weighted item2 = (Weighted) item;
                                float weight = item2.node.weight.value();
                                // Only a strictly greater weight replaces the maximum, so the
                                // earliest of equal weights is kept.
                                if (Float.compare(maxWeight, weight) < 0) {
                                    maxItem = item;
                                    maxWeight = weight;
                                }
                                if (loopIndex == lastIndex) {
                                    break;
                                }
                                loopIndex++;
                            }
                        }
                    }
                    Weighted maxItem2 = (Weighted) maxItem;
                    return maxItem2 != null ? maxItem2.node.weight.value() : 0.0F;
                case 19:
                    final Function1 consumer = (Function1) target;
                    // Kind 19 lets the consumer fill the shared ArgumentBundle.DEFAULT builder,
                    // then stores in it the factory's result for first, second and third. Every
                    // kind-19 call reuses that one instance, so its fields carry over between
                    // calls.
                    final Builder builderState = ArgumentBundle.DEFAULT;
                    consumer.invoke(builderState);
                    builderState.result = builderState.factory.create(builderState.first, builderState.second, builderState.third);
                    return Unit.INSTANCE;
                case 20:
                    ((Flusher) target).flush();
                    return Unit.INSTANCE;
                case 21:
                    // Kind 21 groups the entries by key into a SlotMap and returns it wrapped as
                    // an ArrayMapSnapshot.
                    final ListHolder listHolder = (ListHolder) target;
                    ArrayList uKeys = listHolder.entries;
                    int keysCount = uKeys.size();
                    SlotMap map = new SlotMap(keysCount);
                    int keysCount1 = uKeys.size();
                    for (int uIx = 0; uIx < keysCount1; uIx++) {
                        Entry entry = (Entry) uKeys.get(uIx);
                        Object mappedValue = entry;
                        Object entryValue = entry.value;
                        int entryInt = entry.key;
                        // Entries with a value are keyed by IndexedKey(key, value) and others by
                        // the boxed int key, so equal ints with different values land in separate
                        // groups.
                        final Object key = entryValue != null ? new IndexedKey(entryInt, entry.value) : Integer.valueOf(entryInt);
                        // A negative index means the key is absent, and its bitwise complement is
                        // the slot to fill: -1 gives slot 0, -3 gives slot 2.
                        int index = map.indexOf(key);
                        boolean condition = index < 0;
                        Object oldValue = condition ? null : map.values[index];
                        // A repeated key combines values. A stored List passing the marker check
                        // goes through BitmapLoader.copyToList, and the new entry is appended to
                        // the returned list. Any other stored value is combined with the entry
                        // through FontFileReader.merge.
                        if (oldValue != null) {
                            if ((oldValue instanceof List) && (!(oldValue instanceof IteratorMarker) || (oldValue instanceof MutableListMarker))) {
                                List mutableList = BitmapLoader.copyToList(oldValue);
                                mutableList.add(mappedValue);
                                mappedValue = mutableList;
                            } else {
                                mappedValue = FontFileReader.merge(oldValue, mappedValue);
                            }
                        }
                        if (condition) {
                            map.keys[~index] = key;
                            map.values[~index] = mappedValue;
                        } else {
                            map.values[index] = mappedValue;
                        }
                    }
                    return new ArrayMapSnapshot(map);
                case 22:
                    final PopupHolder popupHolder = (PopupHolder) target;
                    // Kind 22 is true only when a size is found, that size is specified, and the
                    // popup content size is non-null.
                    PopupAnchor popupTDS = PopupHolder.findSize(popupHolder);
                    boolean hasPopupSize = (popupTDS != null && popupTDS.isSpecified()) && popupHolder.getPopupContentSize_bOM6tXw() != null;
                    return hasPopupSize;
                case 23:
                    final Recomposer recomposer = (Recomposer) target;
                    CancellableAwaiter onFrameAwaiter;
                    // Kind 23 takes the pending frame awaiter under recomposer.lock. If the state
                    // compares at or below ShuttingDown, it throws CancellationException with
                    // shutdownCause as its cause.
                    synchronized (recomposer.lock) {
                        onFrameAwaiter = recomposer.takeAwaiter();
                        if (((RecomposerState) recomposer.state.getValue()).compareTo(RecomposerState.ShuttingDown) <= 0) {
                            Throwable cause = recomposer.shutdownCause;
                            CancellationException shutdownException = new CancellationException("Recomposer shutdown; frame clock awaiter will never resume");
                            shutdownException.initCause(cause);
                            throw shutdownException;
                        }
                    }
                    // The awaiter is resumed with Unit after the synchronized block ends, so
                    // resumption does not run while the lock is held; a null awaiter means nothing
                    // is resumed.
                    if (onFrameAwaiter != null) {
                        ((CancellableAwaiterImpl) onFrameAwaiter).resumeWith(Unit.INSTANCE);
                    }
                    return Unit.INSTANCE;
                case 24:
                    final MultiTypeDelegate delegate = (MultiTypeDelegate) target;
                    // Kind 24 uses the delegate's ClassLoader to check that
                    // WindowExtensionsProvider.getWindowExtensions is public and returns
                    // WindowExtensions. A missing class or method throws ClassNotFoundException or
                    // NoSuchMethodException rather than returning false.
                    Object loader = delegate.target;
                    Class<?> providerClass = ((ClassLoader) loader).loadClass("androidx.window.extensions.WindowExtensionsProvider");
                    providerClass.getClass();
                    Object loader2 = delegate.target;
                    Method getterMethod = providerClass.getDeclaredMethod("getWindowExtensions");
                    Class<?> extensionsClass = ((ClassLoader) loader2).loadClass("androidx.window.extensions.WindowExtensions");
                    extensionsClass.getClass();
                    getterMethod.getClass();
                    return getterMethod.getReturnType().equals(extensionsClass) && Modifier.isPublic(getterMethod.getModifiers());
                case 25:
                    final LayoutProvider checker = (LayoutProvider) target;
                    final JavaUtilFunctionConsumerProvider group = checker.service;
                    Class<?> functionConsumer = null;
                    // Kind 25 answers false when java.util.function.Consumer cannot be loaded;
                    // that ClassNotFoundException is the only one swallowed.
                    try {
                        functionConsumer = ((ClassLoader) group.delegate).loadClass("java.util.function.Consumer");
                        functionConsumer.getClass();
                    } catch (ClassNotFoundException unused) {
                    }
                    Boolean found;
                    if (functionConsumer == null) {
                        found = Boolean.FALSE;
                    } else {
                        Class<?> layoutComponent;
                        final ClassLoader providerLoader = checker.loader;
                        // With Consumer available, the result is true only when
                        // WindowLayoutComponent's addWindowLayoutInfoListener(Activity, Consumer)
                        // and removeWindowLayoutInfoListener(Consumer) both pass the public check.
                        // If the class or either method is missing, the exception propagates
                        // instead of giving false.
                        layoutComponent = providerLoader.loadClass("androidx.window.extensions.layout.WindowLayoutComponent");
                        layoutComponent.getClass();
                        Method addListener = layoutComponent.getMethod("addWindowLayoutInfoListener", Activity.class, functionConsumer);
                        Method removeListener = layoutComponent.getMethod("removeWindowLayoutInfoListener", functionConsumer);
                        addListener.getClass();
                        if (Modifier.isPublic(addListener.getModifiers())) {
                            removeListener.getClass();
                            if (Modifier.isPublic(removeListener.getModifiers())) {
                                found = Boolean.TRUE;
                                return Boolean.valueOf(found);
                            }
                        }
                        found = Boolean.FALSE;
                    }
                    return Boolean.valueOf(found);
                case 26:
                    final LazyValue holder = (LazyValue) target;
                    // Kind 26 computes from the holder's value when it is set; when it is null,
                    // Failures.throwIllegalArgumentMessage is called, and if that returns, the
                    // branch gives null.
                    ValueProvider provider = holder.provider;
                    Object value = holder.value;
                    if (value != null) {
                        return provider.compute(holder, value);
                    }
                    Failures.throwIllegalArgumentMessage("Value should be initialized");
                    return null;
                case 27:
                    final Comparison comparator = (Comparison) target;
                    // Kind 27 is true only when the left measurement is strictly less than the
                    // right; equal measurements give false.
                    return comparator.left.measure() < comparator.right.measure();
                case 28:
                    ScopeHolder interactionContext = (ScopeHolder) target;
                    // Kind 28 wraps the LayoutContext found under InputNodeKey.KEY in a
                    // CoroutineLogger and sets a LoggingNode for it as the late node's child,
                    // replacing any child it had.
                    final LayoutContext context = (LayoutContext) ArrayChecks.find(interactionContext, InputNodeKey.KEY);
                    LateNode interactionNode = interactionContext.late;
                    CoroutineLogger logger = new CoroutineLogger(context);
                    interactionNode.child = new LoggingNode(logger);
                    return Unit.INSTANCE;
                default:
                    // Every kind not handled above lands here and casts target to SizeHolder.
                    SizeHolder sized = (SizeHolder) target;
                    final SizeState size = sized.sizeState;
                    Object title = null;
                    // The owner's label is returned only when the packed size differs from the
                    // fixed constant and is not unspecified; otherwise the result is null.
                    if (((SizeUtils) size.getValue()).packedValue != 9205357640488583168L && !SizeUtils.isUnspecified(((SizeUtils) size.getValue()).packedValue)) {
                        LayoutOwner interactionSource = sized.owner;
                        long packedValue = ((SizeUtils) size.getValue()).packedValue;
                        title = interactionSource.label;
                    }
                    return title;
            }
        } catch (Throwable thrown) {
            // Writing throw here lets the compiler see that this path ends, though rethrow itself
            // always throws the original.
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions from the reflective lookups on unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the caught Throwable is thrown as it is, never
        // wrapped, and no return value is ever produced.
        throw (T) thrown;
    }
}
