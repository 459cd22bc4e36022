/*
 * An Executor that queues tasks until onLoadAnimationCompleted is called, then runs the queue in
 * order and empties it. From then on it runs each new task at once.
 */
package com.torrovex.launcher.util;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Holds the binds of the pages after the first one until the first page's load animation has
 * ended (Launcher.finishFirstPageBind), then runs them; later tasks run at once.
 */
public class ViewOnDrawExecutor implements Executor {
    private final ArrayList<Runnable> mTasks = new ArrayList<>();
    private boolean mLoadAnimationCompleted;

    @Override
    public void execute(Runnable task) {
        if (mLoadAnimationCompleted) {
            // Runs synchronously on the calling thread; nothing is posted to another thread.
            task.run();
        } else {
            mTasks.add(task);
        }
    }

    public void onLoadAnimationCompleted() {
        mLoadAnimationCompleted = true;
        for (Runnable task : mTasks) {
            task.run();
        }
        mTasks.clear();
    }
}
