/*
 * Wraps a two-argument function for Compose and gives it one of two behaviors chosen by kind. Kind
 * 0 is a composable body that emits a layout node with a fixed size modifier, horizontal alignment
 * and a box measure policy, then runs the wrapped content inside that node. Any other kind acts as
 * a save function: it calls the wrapped function to get a list, rejects items the registry cannot
 * save, and returns a copy of the list.
 */
package unnamed;

import androidx.compose.foundation.layout.HorizontalAlignElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ComposeLambda3 extends kotlin.jvm.internal.Lambda implements TwoArgFunction {
    public final int kind;
    public final TwoArgFunction block;

    /**
     * super(2) declares the lambda's arity as two arguments, matching invoke.
     */
    public ComposeLambda3(TwoArgFunction function2, int i10) {
        super(2);
        this.kind = i10;
        this.block = function2;
    }

    @Override // unnamed.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        int i10 = this.kind;
        TwoArgFunction function2 = this.block;
        ArrayList arrayList = null;
        switch (i10) {
            case 0:
                ComposeScope scope = (ComposeScope) obj;
                ComposeRecorder recorder = (ComposeRecorder) scope;
                // When the low two bits of the change flags equal 2, nothing has changed, and with
                // a skipping recorder the whole group is skipped. Example: flags 6 give 6 & 3 = 2,
                // so the group is skipped; flags 3 give 3, so the body runs again.
                if ((((Number) obj2).intValue() & 3) == 2 && recorder.isSkipping()) {
                    recorder.skipToEnd();
                } else {
                    UiModifier modifier = androidx.compose.foundation.layout.a.e(EmptyModifier.INSTANCE, SizeDefaults.standard)
                            .then(new HorizontalAlignElement(AlignmentValues.horizontal));
                    LayoutPolicy policy = IconEntryCache.boxPolicy(AlignmentValues.boxAlignment, false);
                    ComposeRecorder recorder2 = (ComposeRecorder) scope;
                    int i11 = recorder2.compoundKey;
                    LocalsMap locals = recorder2.currentLocals();
                    UiModifier resolvedModifier = WithContextHelper.resolveModifier(scope, modifier);
                    ComposeNodes.companion.getClass();
                    NodeConstructor constructor = NodeSetters.constructor;
                    // A node must be started before its properties are set. A new node is created
                    // while inserting; otherwise the existing node is reused.
                    recorder2.startNode();
                    if (recorder2.inserting) {
                        recorder2.createNode(constructor);
                    } else {
                        recorder2.reuseNode();
                    }
                    ReceiverCompat.update(scope, NodeSetters.setMeasurePolicy, policy);
                    ReceiverCompat.update(scope, NodeSetters.setLocals, locals);
                    KeySetter keySetter = NodeSetters.setCompoundKey;
                    // The compound key is written only for a new node or when the remembered key
                    // differs, which avoids redundant writes on recomposition.
                    if (recorder2.inserting || !Intrinsics.areEqual(recorder2.rememberedValue(), Integer.valueOf(i11))) {
                        KeyUpdater.apply(i11, recorder2, i11, keySetter);
                    }
                    ReceiverCompat.update(scope, NodeSetters.setModifier, resolvedModifier);
                    // The content runs between startNode and endNode so the children it emits
                    // attach to this node.
                    function2.invoke(scope, 0);
                    recorder2.endNode(true);
                }
                return Unit.INSTANCE;
            default:
                SaveScope saveScope = (SaveScope) obj;
                // Each non-null item is checked against the registry, while null items and a
                // missing registry skip the check. A rejected item raises an
                // IllegalArgumentException through the helper.
                List list = (List) function2.invoke(saveScope, obj2);
                int size = list.size();
                int i12 = 0;
                while (true) {
                    if (i12 < size) {
                        Object obj3 = list.get(i12);
                        if (obj3 != null) {
                            SaveRegistry registry = saveScope.registry;
                            if (registry != null && !registry.canBeSaved(obj3)) {
                                ArgumentChecks.throwIllegalArgumentMessage("item can't be saved");
                                break;
                            }
                        }
                        i12++;
                    } else {
                        // An empty list yields null; a non-empty list yields a fresh ArrayList
                        // copy.
                        Collection collection = list;
                        if (!collection.isEmpty()) {
                            arrayList = new ArrayList(collection);
                        }
                        break;
                    }
                }
                return arrayList;
        }
    }
}
