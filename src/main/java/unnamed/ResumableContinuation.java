/*
 * Continuation frame for a SuspendingOperation. On resumption it stores the incoming result, sets
 * the label's sign bit and calls the operation again with itself, returning whatever that call
 * returns.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {
    public SuspendingOperation delegateFunction;
    public int label;
    public final SuspendingOperation function;
    public Object result;

    public ResumableContinuation(SuspendingOperation operation, ContinuationImpl frame) {
        super(frame);
        this.function = operation;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // sets the sign bit of the label
        this.label |= 0x80000000;
        return function.execute(this);
    }
}
