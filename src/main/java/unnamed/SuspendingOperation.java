/*
 * Interface with two entry points of the same shape, execute and run, each taking a Kotlin
 * continuation and returning an Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A suspending function that its continuation frame runs again on resume (ResumableContinuation: execute, SuspendRestartImpl: run). Not in the first commit. */
public interface SuspendingOperation {
    Object execute(Continuation continuation);

    Object run(Continuation continuation);
}
