/*
 * One-method interface for a step that takes a Kotlin continuation and returns an Object result.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A suspending step that ResumeContinuation runs again when it resumes. Not in the first commit. */
public interface StepRunner {
    Object execute(Continuation continuation);
}
