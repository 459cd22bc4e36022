/*
 * Schedules delayed work: it either resumes a cancellable continuation, or runs a Runnable in a
 * coroutine context and returns a DisposableHandle for it.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DisposableHandle;

public interface TimedScheduler {
    void scheduleAt(long delayMillis, CancellableContinuation target);

    DisposableHandle schedule(long delayMillis, Runnable runnable, CoroutineContext context);
}
