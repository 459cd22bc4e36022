/*
 * Executor that hands every command to a delegate, wrapping the command in a different way
 * depending on mode.
 */
package unnamed;

import java.util.concurrent.Executor;

import org.chromium.net.InlineExecutionProhibitedException;

public final class ExecutorWrapper implements Executor {
    public final Executor delegate;
    public final int mode;

    public ExecutorWrapper(final Executor delegate, final int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public void execute(final Runnable command) {
        switch (this.mode) {
            case 0: {
                final Thread currentThread = Thread.currentThread();
                final InlineCheckRunnable task = new InlineCheckRunnable(command, currentThread);
                // Mode 0 wraps the command together with the calling thread. The error the wrapper
                // may have recorded is read right after the delegate returns and, if set, is
                // rethrown to the caller.
                this.delegate.execute(task);
                final InlineExecutionProhibitedException ex = (InlineExecutionProhibitedException) task.error;
                if (ex != null) {
                    throw ex;
                }
                // The thread reference is dropped once the delegate has returned without an error.
                task.callerThread = null;
                return;
            }
            default: {
                // Every other mode wraps the command in ModeRunnable with selector 24.
                this.delegate.execute(new ModeRunnable(24, command));
            }
        }
    }
}
