/*
 * Iterable whose iterator depends on kind: 0 gives a MappedIterator and any other value a
 * ChainedIterator. Each is constructed with this wrapper, and a new one is made on every call.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;

public final class IterableWrapper implements IterableItems {
    public final int kind;
    public final Function1 selector;
    public final Object source;

    public IterableWrapper(Object obj, Function1 invokable, int i) {
        this.kind = i;
        this.source = obj;
        this.selector = invokable;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new MappedIterator(this);
            default:
                return new ChainedIterator(this);
        }
    }
}
