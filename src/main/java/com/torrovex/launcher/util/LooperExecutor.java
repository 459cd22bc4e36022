/*
 * Adapts a Handler to an ExecutorService. execute posts to the looper's queue, so tasks run one at
 * a time, in the order posted, on that thread.
 */
package com.torrovex.launcher.util;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

/** Runs tasks on a looper's thread; submit() hands back a Future of the task. */
public class LooperExecutor extends AbstractExecutorService {
    private final Handler mHandler;

    public LooperExecutor(Looper looper) {
        mHandler = new Handler(looper);
    }

    @Override
    public void execute(Runnable command) {
        // submit and invokeAll, inherited from AbstractExecutorService, wrap a task in a Future
        // and come through here.
        mHandler.post(command);
    }

    public Looper getLooper() {
        return mHandler.getLooper();
    }

    /** The looper's thread is shared: it is never shut down from here. */
    @Override
    public void shutdown() {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Runnable> shutdownNow() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isShutdown() {
        // Always false, since shutdown never succeeds; the same holds for isTerminated.
        return false;
    }

    @Override
    public boolean isTerminated() {
        return false;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) {
        throw new UnsupportedOperationException();
    }
}
