/*
 * Holds saved state for a suspended SuspendLoader.load call: the request, data, indices and result
 * it needs when it continues.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoaderContinuation extends ContinuationImpl {
    public final SuspendLoader outer;
    public SuspendLoader owner;

    public LoadRequest savedRequest;
    public Object savedData;
    public int labelBits;
    public int index;
    public Object result;
    public int resultIndex;

    public LoaderContinuation(SuspendLoader outer, ContinuationImpl cont) {
        super(cont);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of labelBits before re-entering load with null arguments, so load
        // relies on the fields of this object.
        this.labelBits |= Integer.MIN_VALUE;
        return SuspendLoader.load(outer, null, null, this);
    }
}
