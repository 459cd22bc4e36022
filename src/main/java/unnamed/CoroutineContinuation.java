/*
 * Continuation that records the value it is resumed with and calls back into its step's execute,
 * passing itself so the step can read its saved label and fields.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineContinuation extends ContinuationImpl {
    public final SuspendStep body;
    public int label;
    public CoroutineScope scope;
    public Function1 context;
    public String key;
    public Object result;
    public SuspendStep pending;

    public CoroutineContinuation(SuspendStep body, ContinuationImpl completionContinuation) {
        super(completionContinuation);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set on every resumption before re-entering execute, and the step
        // receives null for its other two arguments.
        this.label |= Integer.MIN_VALUE;
        return body.execute(null, null, this);
    }
}
