/*
 * Base for coroutine context elements keyed by the key given to the constructor. fold, get,
 * minusKey and plus all pass this element to Kotlin's Element default implementations, which read
 * the key through getKey.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Context element that is its own single-entry context; every operation delegates to kotlin's
 * CoroutineContext.Element defaults with this element as the receiver.
 */
public abstract class ContextElement implements CoroutineContext.Element {
    /**
     * The matching key for get and minusKey: get returns this element only when asked for this
     * key, and minusKey then yields the empty context, otherwise this element.
     */
    private final CoroutineContext.Key key;

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext.Key getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    public ContextElement(CoroutineContext.Key key) {
        this.key = key;
    }
}
