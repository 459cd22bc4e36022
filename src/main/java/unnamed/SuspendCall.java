/*
 * Continuation for a suspend call into SuspendInvoker, which gets this object back when the call
 * resumes.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCall extends ContinuationImpl {
    public final SuspendInvoker invoker;

    public SuspendInvoker pendingCallee;
    public int[] savedLabels;
    public Object savedResult;
    public int stateMask;

    public SuspendCall(SuspendInvoker invoker, Continuation continuation) {
        super(continuation);
        this.invoker = invoker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed result is stored and the top bit of stateMask is set before invoker.call is
        // re-entered with a null first argument and this continuation.
        this.savedResult = result;
        this.stateMask |= Integer.MIN_VALUE;
        return this.invoker.call(null, this);
    }
}
