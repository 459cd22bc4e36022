/*
 * Holds saved state for a suspended SuspendWorker.execute call: the owner, pending data, a label
 * and the resumed result.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkerContinuation extends ContinuationImpl {
    public final SuspendWorker outer;

    public SuspendWorker owner;
    public PendingData savedData;
    public int label;
    public Object result;

    public WorkerContinuation(SuspendWorker worker, ContinuationImpl cont) {
        super(cont);
        this.outer = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top label bit is set before execute is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.outer.execute(this);
    }
}
