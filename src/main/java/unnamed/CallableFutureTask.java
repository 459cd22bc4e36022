/*
 * Adapts a Callable to the task type used with ResultFuture: compute runs the callable, while set,
 * setException and isDone all forward to the owning future, so the task keeps no result state of
 * its own.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Runs a {@link Callable} and hands its outcome to the owning future.
 */
public final class CallableFutureTask extends AbstractFutureTask {
    public final ResultFuture future;
    public final Callable callable;

    public CallableFutureTask(final ResultFuture future, final Callable callable) {
        super();
        this.future = future;
        // A null callable fails here through throw null, which raises a NullPointerException at
        // construction rather than later inside compute.
        if (callable == null) {
            throw null;
        }
        this.callable = callable;
    }

    @Override
    public final void setException(Throwable throwable) {
        this.future.setException(throwable);
    }

    @Override
    public final void set(Object object) {
        this.future.set(object);
    }

    @Override
    public final boolean isDone() {
        return this.future.isDone();
    }

    @Override
    public final Object compute() {
        try {
            return this.callable.call();
        } catch (final Throwable rethrow) {
            // Checked exceptions from the callable leave unwrapped through the generic rethrow
            // helper; since rethrow never returns normally, the outer throw only makes the
            // statement end in a throw.
            throw rethrow(rethrow);
        }
    }

    /**
     * The pending task is described by the callable's own toString.
     */
    @Override
    public final String pendingToString() {
        return this.callable.toString();
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }
}
