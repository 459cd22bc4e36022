/*
 * A three-argument function object that switches on $key between three unrelated bodies, and
 * $inputDependency holds that body's captured input. Key 0 runs inside a Composer group. It
 * remembers a coroutine scope, a nullable state, a disposable-effect observer and a scoped block,
 * and turns the block into a SuspendPointerInputElement. Key 1 is a layout measure step that
 * coerces a packed fixed size into the incoming constraints before measuring and placing. Any
 * other key remembers a RememberedSource for the MutableAny it captured, and creates it again when
 * that object changes.
 */
package unnamed;

import androidx.compose.ui.input.pointer.SuspendPointerInputElement;
import androidx.compose.runtime.Composer;

public final class ComposeLambda4 extends Owner implements SuspendFunction3 {
    /**
     * Its type depends on $key: a Callback for key 0, a SizeHolder for key 1, and a MutableAny
     * otherwise.
     */
    public final Object $inputDependency;
    public final int $key;

    public ComposeLambda4(int i, Object obj) {
        super(3);
        this.$key = i;
        this.$inputDependency = obj;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$key) {
            case 0:
            {
                Composer composer = (Composer) obj2;
                // The group key must pair with endGroup below. The remembered slots in between are
                // read in a fixed order, so reordering these rememberedValue calls would shift
                // which slot each one reads.
                composer.startGroup(-102778667);
                Object rememberedValue = composer.rememberedValue();
                // EMPTY marks a slot that has never been written, so the scope is created once and
                // then reused on recomposition.
                if (rememberedValue == ComposerValues.EMPTY) {
                    CoroutineScopeImpl coroutineScopeImpl = Effects.createCompositionScope(composer);
                    ScopeHolder scopeHolder = new ScopeHolder(coroutineScopeImpl);
                    composer.updateRememberedValue(scopeHolder);
                    rememberedValue = scopeHolder;
                }
                CoroutineScopeImpl coroutineScope = ((ScopeHolder) rememberedValue).scope;
                Object stateValue = composer.rememberedValue();
                if (stateValue == ComposerValues.EMPTY) {
                    stateValue = StateFactory.mutableStateOf(null, StatePolicies.DEFAULT);
                    composer.updateRememberedValue(stateValue);
                }
                StateHolder handlerState = (StateHolder) stateValue;
                // Tracks the latest callback without recreating the blocks that depend on it.
                StateHolder viewerStartedState = StateFactory.rememberUpdatedState((Callback) this.$inputDependency, composer);
                boolean changed = composer.changed(null);
                Object observer = composer.rememberedValue();
                // The observer is rebuilt on the first composition or when the changed check
                // reports a difference.
                if (changed || observer == ComposerValues.EMPTY) {
                    observer = new StateObserver(28, handlerState);
                    composer.updateRememberedValue(observer);
                }
                Effects.disposableEffect(null, (Callback) observer, composer);
                // Uses non-short-circuit | so all three changed checks run on every composition.
                // With ||, a true result would skip the remaining checks.
                boolean inputsChanged = composer.changedInstance(coroutineScope) | composer.changed(null)
                        | composer.changed(viewerStartedState);
                Object block = composer.rememberedValue();
                if (inputsChanged || block == ComposerValues.EMPTY) {
                    // The block captures the scope and both states, and it is only rebuilt when
                    // one of those inputs changes.
                    ScopedBlock scopedBlock = new ScopedBlock(coroutineScope, handlerState, viewerStartedState, null, 7);
                    composer.updateRememberedValue(scopedBlock);
                    block = scopedBlock;
                }
                SuspendFunction2 suspendFunction2 = (SuspendFunction2) block;
                SuspendPointerInputElement element = new SuspendPointerInputElement(null, null,
                 suspendFunction2, 6);
                composer.endGroup(false);
                return element;
            }
            case 1:
            {
                OptionsProvider scope = (OptionsProvider) obj;
                GetMessagesInput measurable = (GetMessagesInput) obj2;
                long it = ((Constraints) obj3).value;
                // The high 32 bits hold the width and the low 32 bits hold the height.
                long it2 = ((SizeHolder) this.$inputDependency).packedSize;
                int n = (int) (it2 >> 32);
                // Width and height are each forced into the constraint range. For a 300x50 size
                // under width 0..200 and height 100..400, the result is 200x100.
                int n4 = RangeUtils.coerceIn(n, Constraints.minWidth(it), Constraints.maxWidth(it));
                int n5 = 0;
                int n2 = (int) (it2 & 0xffffffffL);
                int n3 = RangeUtils.coerceIn(n2, Constraints.minHeight(it), Constraints.maxHeight(it));
                int n6 = 0;
                // The child is measured with constraints rebuilt from the coerced width and
                // height.
                GetMessagesOutput placeable = measurable.measure(Constraints.copy(it, n4, n5, n3, n6, 10));
                int w = placeable.alignedX;
                int n7 = placeable.alignedY;
                PlaceAction placeAction = new PlaceAction(placeable, 2);
                // The layout takes the placeable's size, has no alignment lines, and places the
                // child through PlaceAction.
                return scope.buildEntry(w, n7, EmptyMap.INSTANCE, placeAction);
            }
            default:
            {
                Composer composer = (Composer) obj2;
                composer.startGroup(-1415685722);
                MutableAny mutableAny = (MutableAny) this.$inputDependency;
                // A new RememberedSource is created when the captured object differs from the one
                // stored in the slot.
                boolean changed = composer.changed(mutableAny);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == ComposerValues.EMPTY) {
                    rememberedValue = new RememberedSource(mutableAny);
                    composer.updateRememberedValue(rememberedValue);
                }
                RememberedSource mutableSourceInUse = (RememberedSource) rememberedValue;
                composer.endGroup(false);
                return mutableSourceInUse;
            }
        }
    }
}
