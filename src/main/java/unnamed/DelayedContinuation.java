/*
 * Continuation that holds a suspended call's progress for DelayedSource.runAfter. On resume,
 * invokeSuspend stores the resumed value and sets the sign bit of resumeState. It then calls
 * runAfter with 0, null and itself, so runAfter can tell a resume from a fresh call.
 */
package unnamed;

public final class DelayedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DelayedSource delegateFlow;
    public long startTime;
    public Object result;
    public int resumeState;
    public final DelayedSource this$0;

    public DelayedContinuation(final DelayedSource this$0, final kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        // Setting the sign bit flags the call as a resume while keeping the lower bits that hold
        // the suspension point.
        this.resumeState |= Integer.MIN_VALUE;
        return this.this$0.runAfter(0L, null, this);
    }
}
