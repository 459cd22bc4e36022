/*
 * Takes a delay in milliseconds, a value and a Kotlin continuation. It returns Object so that, by
 * the Kotlin continuation convention, it can hand back either a result or the suspension marker.
 */
package unnamed;

/**
 * Absent from the first commit; written for it: the suspending source whose runAfter a DelayedContinuation
 * re-enters with itself on resumption.
 */
public interface DelayedSource {
    Object runAfter(long delayMillis, Object value, kotlin.coroutines.Continuation continuation);
}
