/*
 * Continuation for a StepRunner. Each resume stores the result, sets the top bit of labelBits, and
 * calls owner.execute with this continuation, returning whatever execute returns.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public StepRunner nextStep;
    public Object result;
    public int labelBits;
    public final StepRunner owner;

    public ResumeContinuation(StepRunner stepRunner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = stepRunner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= 0x80000000;
        return this.owner.execute(this);
    }
}
