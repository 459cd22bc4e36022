/*
 * One-method interface taking two values and a Kotlin continuation and returning an Object.
 */
package unnamed;

/**
 * Absent from the first commit; written for it: the suspending body that a CoroutineContinuation re-enters with itself on resumption.
 */
public interface SuspendStep {
    Object execute(Object first, Object second, kotlin.coroutines.Continuation continuation);
}
