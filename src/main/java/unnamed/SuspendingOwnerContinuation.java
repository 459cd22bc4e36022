/*
 * Resumes a ThemeSession's suspended call: invokeSuspend stores the incoming result, sets the sign
 * bit of resultFlags, and then re-enters ThemeSession.resume with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingOwnerContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final ThemeSession owner;

    public SuspendingOwnerContinuation(ThemeSession owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return ThemeSession.resume(this.owner, this);
    }
}
