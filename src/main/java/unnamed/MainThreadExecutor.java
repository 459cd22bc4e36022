/*
 * An Executor that posts each runnable to a Handler on the main looper. Tasks therefore run later
 * on the main thread, in the order they were posted, whatever thread called execute.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    /**
     * Chooses a switch branch in the constructor and in execute; both branches build the same kind
     * of handler and post in the same way.
     */
    public final int kind;
    public final Handler handler;

    public MainThreadExecutor(int kind) {
        this.kind = kind;
        switch (kind) {
            default: {
                this.handler = new Handler(Looper.getMainLooper());
                break;
            }
            case 1: {
                this.handler = new Handler(Looper.getMainLooper());
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            default: {
                this.handler.post(runnable);
                return;
            }
            case 1: 
        }
        // Case 1 falls through to here, which is the same post as the default branch.
        this.handler.post(runnable);
    }
}
