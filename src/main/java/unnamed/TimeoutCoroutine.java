/*
 * A scoped coroutine that, when run, cancels itself with a JobCancellationException naming its
 * timeout; its debug name carries the timeout too, such as a suffix of (timeMillis=500).
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimeoutCoroutine extends ScopedCoroutine implements Runnable {
    public final long timeMillis;

    public TimeoutCoroutine(long timeMillis, ContinuationImpl zt) {
        super(zt, zt.getContext());
        this.timeMillis = timeMillis;
    }

    @Override
    public final String nameString() {
        return super.nameString() + "(timeMillis=" + this.timeMillis + ")";
    }

    @Override
    public final void run() {
        FloatPairs.prepare(continuation);
        cancelWith(new JobCancellationException("Timed out waiting for " + timeMillis + " ms", this));
    }
}
