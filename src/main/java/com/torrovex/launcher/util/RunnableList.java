/*
 * Collects tasks until executeAllAndDestroy runs them once, in the order they were added. After
 * that the list stays destroyed, so a later add runs its task at once instead of keeping it. The
 * backing list is only allocated on the first add.
 */
package com.torrovex.launcher.util;

import java.util.ArrayList;

/** Tasks kept to be run once, all together, when their owner is destroyed. */
public class RunnableList {
    private ArrayList<Runnable> mList = null;
    private boolean mDestroyed = false;

    /** Adds a task; once the list is destroyed a task added late runs at once. */
    public void add(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (mDestroyed) {
            runnable.run();
            return;
        }
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.add(runnable);
    }

    /** Runs each task in the order added and destroys the list. */
    public void executeAllAndDestroy() {
        // The flag is set before any task runs, so a task that adds another sees a destroyed list
        // and runs the new one at once rather than appending to the list being run.
        mDestroyed = true;
        ArrayList<Runnable> list = mList;
        mList = null;
        if (list != null) {
            for (Runnable runnable : list) {
                runnable.run();
            }
        }
    }
}
