/*
 * Single ValueSupplier whose invoke runs one of many small actions, selected by kind, against the
 * target captured at construction. Some cases change the target or call into it and return Unit.
 * Some return the target cast to a type. Others compute a value such as a maximum, a reflection
 * check or a packed version number. Every Throwable, checked ones included, leaves invoke through
 * the catch at its end.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import androidx.window.extensions.core.util.function.Consumer;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class MultiCaseFunction extends Owner implements ValueSupplier {
    public final int kind;
    public final Object target;

    public MultiCaseFunction(int kind2, Object target2) {
        super(0);
        this.kind = kind2;
        this.target = target2;
    }

    @Override
    public final Object invoke() {
        try {
            int currentKind = this.kind;
            Object unit = Unit.INSTANCE;
            Object obj = this.target;
            switch (currentKind) {
                // Runs the callback and always returns TRUE.
                case 0:
                    ((CallbackHolder) obj).callback.invoke();
                    return Boolean.TRUE;
                case 1:
                    MutableValue toggled = ((ToggleHolder) obj).toggled;
                    // Flips the stored Boolean. A null value throws when unboxed.
                    toggled.setValue(Boolean.valueOf(true ^ ((Boolean) toggled.getValue()).booleanValue()));
                    return unit;
                case 2:
                    CompatModifierNode compatNode = (CompatModifierNode) obj;
                    ModifierMarker modifierMarker = compatNode.marker;
                    // getClass() throws if marker is null, and the marker must also be a
                    // ModifierMarkerHost or the cast fails.
                    modifierMarker.getClass();
                    ((ModifierMarkerHost) modifierMarker).register(compatNode);
                    return unit;
                case 3:
                    return ((DeferredValue) obj).resolve();
                case 4:
                    AttachableElement element = (AttachableElement) obj;
                    if (element.node.attached) {
                        NodeRefresher.refresh(element);
                    }
                    return unit;
                // Cases 5, 6 and 21 return the target itself, only cast to the expected type.
                case 5:
                    return (List) obj;
                case 6:
                    return (ImageSelectDialog) obj;
                case 7:
                    ViewModelHolder holder = (ViewModelHolder) ((LazyValue) obj).getValue();
                    DefaultExtrasProvider provider = null;
                    if (holder instanceof DefaultExtrasProvider) {
                        provider = (DefaultExtrasProvider) holder;
                    }
                    // Uses the holder's own creation extras when it provides them, and
                    // ViewModelExtras.EMPTY otherwise.
                    return provider != null ? provider.getDefaultViewModelCreationExtras() : ViewModelExtras.EMPTY;
                case 8:
                    return StateWrapper.wrap(((CoroutineScope) obj).currentState());
                case 9:
                    // "input_method" is Context.INPUT_METHOD_SERVICE. The host must be a View, and
                    // getClass() turns a null service into a NullPointerException.
                    Object inputService = ((View) ((FavoriteDbTask) obj).host).getContext().getSystemService("input_method");
                    inputService.getClass();
                    return (InputMethodManager) inputService;
                case 10:
                    // Passing false creates the connection with fullEditor off for the holder's
                    // view.
                    return new BaseInputConnection(((InputViewHolder) obj).view, false);
                case 11:
                    ((CancelListener) obj).onCancel();
                    return unit;
                case 12: {
                    // Replays recorded local changes, where removedOwners[i] pairs with
                    // removedKeys[i] and insertedNodes[i] with insertedKeys[i]. Only attached
                    // nodes invalidate their consumers. Consumers are gathered in a set, so each
                    // is updated once even when several keys reach it. The invalidated flag is
                    // reset first and all four vectors are emptied, so the next batch starts
                    // clean.
                    LocalUpdateTracker tracker = (LocalUpdateTracker) obj;
                    ObjectVector insertedKeys = tracker.insertedKeys;
                    ObjectVector insertedNodes = tracker.insertedNodes;
                    ObjectVector removedKeys = tracker.removedKeys;
                    tracker.invalidated = false;
                    HashSet hashSet = new HashSet();
                    ObjectVector removedOwners = tracker.removedOwners;
                    int removedCount = removedOwners.size;
                    // The do-while body runs at least once, so this size check protects empty
                    // vectors.
                    if (removedCount > 0) {
                        Object[] owners = removedOwners.items;
                        int index = 0;
                        do {
                            LayoutTreeNode layoutNode = (LayoutTreeNode) owners[index];
                            LocalKey key = (LocalKey) removedKeys.items[index];
                            ModifierNode head = (ModifierNode) layoutNode.nodeChain.head;
                            if (head.attached) {
                                LocalUpdateTracker.invalidateConsumers(head, key, hashSet);
                            }
                        } while (++index < removedCount);
                    }
                    removedOwners.clear();
                    removedKeys.clear();
                    int insertedCount = insertedNodes.size;
                    if (insertedCount > 0) {
                        Object[] nodes = insertedNodes.items;
                        int index = 0;
                        do {
                            ModifierNode node = (CompatModifierNode) nodes[index];
                            LocalKey key = (LocalKey) insertedKeys.items[index];
                            if (node.attached) {
                                LocalUpdateTracker.invalidateConsumers(node, key, hashSet);
                            }
                        } while (++index < insertedCount);
                    }
                    insertedNodes.clear();
                    insertedKeys.clear();
                    Iterator it = hashSet.iterator();
                    while (it.hasNext()) {
                        ((CompatModifierNode) it.next()).updateConsumer();
                    }
                    return unit;
                }
                case 13: {
                    // Returns the largest metric, or 0 for an empty list. The strict comparison
                    // keeps the earliest of equal maxima, and Float.compare ranks NaN above every
                    // number. Example: metrics 2, 5, 5 give 5, taken from index 1.
                    ArrayList itemList = (ArrayList) ((ItemGroup) obj).items;
                    Object best = null;
                    if (!itemList.isEmpty()) {
                        best = itemList.get(0);
                        float bestValue = ((ItemEntry) best).metric.floatValue();
                        int lastIndex = itemList.size() - 1;
                        if (1 <= lastIndex) {
                            int index = 1;
                            while (true) {
                                Object candidate = itemList.get(index);
                                float candidateValue = ((ItemEntry) candidate).metric.floatValue();
                                if (Float.compare(bestValue, candidateValue) < 0) {
                                    best = candidate;
                                    bestValue = candidateValue;
                                }
                                if (index == lastIndex) {
                                    break;
                                }
                                index++;
                            }
                        }
                    }
                    ItemEntry bestEntry = (ItemEntry) best;
                    return Float.valueOf(bestEntry != null ? bestEntry.metric.floatValue() : 0.0f);
                }
                case 14:
                    return ((ValueNode) obj).currentValue();
                case 15:
                    // Invalidates the bundle's parent if it has one; a bundle without a parent is
                    // left alone.
                    ArgumentBundle argumentBundle = ((ArgumentBundle) obj).parent;
                    if (argumentBundle != null) {
                        argumentBundle.invalidate();
                    }
                    return unit;
                case 16:
                    ((Resettable) obj).reset();
                    return unit;
                case 17:
                    // Reports TRUE only when the layout component class has both listener methods
                    // and both are public. A missing class or method throws a checked exception,
                    // which the catch rethrows unchanged.
                    Class loadClass = ((ExtensionsLoader) obj).classLoader.loadClass("androidx.window.extensions.layout.WindowLayoutComponent");
                    loadClass.getClass();
                    Method method = loadClass.getMethod("addWindowLayoutInfoListener", new Class[]{Context.class, Consumer.class});
                    Method method2 = loadClass.getMethod("removeWindowLayoutInfoListener", new Class[]{Consumer.class});
                    boolean bothPublic = false;
                    method.getClass();
                    if (Modifier.isPublic(method.getModifiers())) {
                        method2.getClass();
                        if (Modifier.isPublic(method2.getModifiers())) {
                            bothPublic = true;
                        }
                    }
                    return Boolean.valueOf(bothPublic);
                case 18:
                    // The value is cast to float, so any precision beyond a float is lost.
                    return Float.valueOf((float) ((ProgressHolder) obj).state.value.current());
                case 19:
                    ValueSpec defaultSpec = Specs.DEFAULT;
                    // Returns a new PackedValue holding the same packed value as the state's
                    // current one.
                    return new PackedValue(((PackedValue) ((StateValue) obj).getValue()).packedValue);
                case 20:
                    ((PendingFlag) obj).pending = false;
                    return unit;
                case 21:
                    return (Size) obj;
                case 22:
                    SubstitutableNode substitutableNode = (SubstitutableNode) obj;
                    // Clears the substitution, then invalidates semantics, measurement and draw,
                    // and returns TRUE.
                    substitutableNode.substitution = null;
                    SharedUtils.invalidateSemantics(substitutableNode);
                    MeasureUtils.invalidateMeasurement(substitutableNode);
                    DrawUtils.invalidateDraw(substitutableNode);
                    return Boolean.TRUE;
                case 23:
                    IndexedItem indexedItem = (IndexedItem) obj;
                    // Advances the counter only when it equals this item's index, so items move it
                    // forward one step at a time in index order. Example: index 2 with counter 2
                    // makes it 3; with counter 3 nothing changes.
                    if (indexedItem.index == indexedItem.counter.getInt()) {
                        indexedItem.counter.setInt(indexedItem.counter.getInt() + 1);
                    }
                    return unit;
                default:
                    VersionTriple version = (VersionTriple) obj;
                    // Packs the version as (major << 32 | minor) << 32 | patch. Example: 1, 2, 3
                    // gives 2^64 + 2·2^32 + 3. The parts stay separate only while minor and patch
                    // are non-negative and below 2^32.
                    return BigInteger.valueOf(version.major).shiftLeft(32).or(BigInteger.valueOf(version.minor)).shiftLeft(32).or(BigInteger.valueOf(version.patch));
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; writing throw lets this path end without a
            // return value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the reflective lookup without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
