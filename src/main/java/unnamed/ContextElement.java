package unnamed;

/**
 * Context element that is its own single-entry context; every operation delegates to ContextOps
 * with this element as the receiver.
 */
public abstract class ContextElement implements Element2 {
    private final ContextKey key;

    @Override
    public <R> R fold(R initial, FoldOperation operation) {
        return (R) ContextOps.foldElement(this, initial, operation);
    }

    @Override
    public <E extends Element2> E get(ContextKey key) {
        return (E) ContextOps.getElement(this, key);
    }

    @Override
    public ContextKey getKey() {
        return this.key;
    }

    @Override
    public ElementContext minusKey(ContextKey key) {
        return ContextOps.minusKey(this, key);
    }

    @Override
    public ElementContext plus(ElementContext context) {
        return ContextOps.plus(this, context);
    }

    public ContextElement(ContextKey key) {
        this.key = key;
    }
}
