/*
 * Two callbacks with no arguments: onComplete for finished work, cancel for abandoned work.
 */
package unnamed;

/** A callback that is told when its work completes or is cancelled (NoopCallback). Not in the first commit. */
public interface Cancellable {
    void onComplete();

    void cancel();
}
