/*
 * Declares a single emit that takes a value and a coroutine continuation and returns an untyped
 * result.
 */
package unnamed;

/**
 * Absent from the first commit; written for it: the collector whose emit an EmitContinuation2 re-enters with
 * itself on resumption.
 */
public interface EmittingWithLock {
    Object emit(Object value, kotlin.coroutines.Continuation continuation);
}
