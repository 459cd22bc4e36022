/*
 * A single method that takes no arguments and returns an untyped result for the caller to cast.
 */
package unnamed;

/** Work run inside a critical section (one at a time); answers its result. */
public interface GuardedTask {
    Object runTask();
}
