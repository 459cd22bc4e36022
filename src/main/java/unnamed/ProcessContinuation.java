/*
 * Resumes a suspended receiveResult call on a ChannelCore, carrying its label and last result.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final ChannelCore owner;

    public ProcessContinuation(ChannelCore owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;

    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object obj = this.owner.receiveResult(null, 0, 0, this);
        // The suspension marker is passed through untouched, and any other value is boxed in a
        // ChannelResultHolder.
        return ((obj == CoroutineSingletons.COROUTINE_SUSPENDED) ? obj : new ChannelResultHolder(obj));
    }
}
