/*
 * Abstract modifier element that acts as a one-item chain: plus joins it with another chain
 * through Interpolator2.combine, any tests the predicate on this element alone, and fold applies
 * the operation once. Subclasses provide create and update for the backing node.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ElementContext implements ModifierMarker {
    @Override
    public final ElementChain plus(ElementChain context) {
        return Interpolator2.combine(this, context);
    }

    @Override
    public final boolean any(Function1 predicate) {
        return ((Boolean) predicate.invoke(this)).booleanValue();
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    public abstract ElementNode create();

    public abstract void update(ElementNode node);
}
