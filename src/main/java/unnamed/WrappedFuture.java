/*
 * wrap returns its argument when it already is a WrappedFuture, and otherwise wraps it in
 * ForwardingWrappedFuture. addListener returns a new CatchingFuture that handles the given
 * exception class with fallback.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class WrappedFuture extends AbstractFutureBase {
    public static WrappedFuture wrap(w23 future) {
        return (future instanceof WrappedFuture ? (WrappedFuture) future : new ForwardingWrappedFuture(future));
    }

    public final CatchingFuture addListener(Class exception, FailureHandler fallback, Executor executor) {
        CatchingFuture future = new CatchingFuture(this, exception, fallback);
        this.addCallback(future, Checks.propagatingExecutor(executor, future));
        return future;
    }
}
