/*
 * Resumption frame for a suspending collect on flow. Between suspensions it keeps the resume
 * result, the state label, the collector and saved state. invokeSuspend re-enters flow.collect
 * with this frame as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FlowCollector collector;
    public Object savedState;
    public final Flow flow;

    public CollectContinuation(Flow flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as resumed before re-entering collect
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
